/*
 * Fills one contact row with its title, QR image and icon, then sets up its button according to
 * the entry type. A "qq" entry shows a group number and opens its scheme through AppOpenHelper.
 * Any other type shows a service code and saves the currently shown QR image to the device
 * gallery.
 */
package com.quasalin.zhiwen.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.quasalin.zhiwen.api.ApiUtil
import com.quasalin.zhiwen.bean.ContactBean
import com.quasalin.zhiwen.databinding.ItemUsBinding
import com.quasalin.zhiwen.util.AppOpenHelper
import com.quasalin.zhiwen.util.ImgLoader
import com.quasalin.zhiwen.util.clickWithTrigger

class ContactHolder(var typeBinding: ItemUsBinding, var adapter: ContactAdapter) :
    CommonViewHolder<ContactBean>(typeBinding.root) {


    override fun bindView(item: ContactBean, position: Int) {
        super.bindView(item, position)
        typeBinding.contactUsTitle1.text = item.title
        ImgLoader.load("", item.cover, typeBinding.qr1)
        Glide.with(typeBinding.icon1).load(item.icon_url).into(typeBinding.icon1);

        if ("qq" == item.type) {
            typeBinding.contactUsTv1.text = "qq群号：" + item.code
            typeBinding.btnSave1.text = "加入群聊"
            // The scheme is read at bind time, so the click opens the value of the item bound
            // here.
            val scheme = item.android_scheme
            typeBinding.btnSave1.clickWithTrigger {
                AppOpenHelper.openSchema(adapter.context, scheme, "QQ")
            }
        } else {
            typeBinding.contactUsTv1.text = "添加客服：" + item.code
            typeBinding.btnSave1.text = "保存二维码"
            typeBinding.btnSave1.clickWithTrigger {
                // Saves whatever the image view displays at the moment of the tap, so the QR image
                // must have finished loading by then.
                val drawable: Drawable = typeBinding.qr1.getDrawable()
                val bitmap: Bitmap = drawable.toBitmap()
                // insertImage returns null when the image could not be stored
                val url = MediaStore.Images.Media.insertImage(adapter.context.contentResolver, bitmap,item.title, "添加客服：" + item.code)
                // Only a toast reports success or failure; nothing is retried.
                if (!url.isNullOrEmpty()){
                    ApiUtil.getInstance().toast( "图片保存成功");
                }else{
                    ApiUtil.getInstance().toast("图片保存失败");
                }
            }
        }


    }
}
