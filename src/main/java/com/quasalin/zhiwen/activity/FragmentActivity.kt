/*
 * Hosts any BaseFragment subclass in one activity, choosing the class from the intent extra stored
 * under FRAGMENT. The startFragment overloads fill that extra and start the activity. One of them
 * also registers a result callback on the calling activity, keyed by the request code. onCreate
 * creates or recovers the fragment and passes it the intent, and back presses go to the fragment
 * first.
 */
package com.quasalin.zhiwen.activity

import android.content.Intent
import android.os.Bundle

import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.fragment.BaseFragment
import com.quasalin.zhiwen.model.UIModel

import kotlin.math.abs

class FragmentActivity : BaseActivity() {
    companion object {
        const val FRAGMENT = "fragment"
        /**
         * The default request code reads nanoTime's low 16 bits as a signed short and takes its
         * absolute value, so it falls in 0..32768; a short of -5 gives 5. The callback is stored
         * in resultActions under that code before the activity starts.
         */
        fun startFragment(
            activity: BaseActivity,
            fragment: Class<*>,
            intent: Intent = Intent(),
            requestCode: Int = abs(System.nanoTime().toShort().toInt()),
            onResult: ((resultCode: Int, data: Intent?) -> Unit)? = null,
        ) {
            intent.setClass(activity, FragmentActivity::class.java)
            intent.putExtra(FRAGMENT, fragment)
            activity.resultActions[requestCode] = UIModel.ResultAction { resultCode, data ->
                onResult?.invoke(resultCode, data)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Starts the activity without a request code, so no result callback is registered.
         */
        fun startFragment(
            activity: BaseActivity,
            fragment: Class<*>,
        ) {
            val intent = Intent(activity, FragmentActivity::class.java)
            intent.putExtra(FRAGMENT, fragment)
            activity.startActivity(intent)
        }

        /**
         * Delegates with a fresh request code and no callback. The activity still starts for a
         * result, but the stored action does nothing with it.
         */
        fun startFragment(
            activity: BaseActivity,
            fragment: Class<*>,
            intent: Intent,
        ) {
            startFragment(
                activity,
                fragment,
                intent,
                abs(System.nanoTime().toShort().toInt()),
                null
            )
        }
    }

    lateinit var fragment: BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // The class must extend BaseFragment and have a public no-argument constructor; otherwise
        // this throws. A recreated activity keeps the fragment the system restored.
        val restored = supportFragmentManager.findFragmentById(R.id.root) as BaseFragment?
        fragment = restored ?: (intent?.getSerializableExtra(FRAGMENT) as Class<*>).newInstance() as BaseFragment
        // The intent is also passed to a restored fragment, so it sees the intent of the current
        // activity.
        fragment.setIntent(intent)
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.root, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When the fragment returns true it has handled back, and the activity stays open.
        if (fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
