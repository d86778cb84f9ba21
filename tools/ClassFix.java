// Build step: maps the old android.support names in the refresh layout's classes to AndroidX, and marks
// the WeChat SDK's classes (version 51, no stack map frames) as version 50 so HotSpot verifies them.
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites compiled classes in place under the directory given as the first argument: class files
 * beneath com/scwang get their type references renamed by prefix through MAP, and those beneath
 * com/tencent/mm/opensdk only get their major version byte lowered. Folders that don't exist are
 * skipped, and a second run changes nothing.
 */
public class ClassFix {
    /**
     * Checked top down and the first prefix wins, so the ViewPager entry must stay above the
     * general v4/view entry. Nested names follow their outer type, e.g.
     * android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]);
        Remapper r = new Remapper() {
            @Override public String map(String n) {
                for (String[] m : MAP) if (n.startsWith(m[0])) return m[1] + n.substring(m[0].length());
                return n;
            }
        };
        List<Path> files = new ArrayList<>();
        for (String dir : new String[]{"com/scwang", "com/tencent/mm/opensdk"}) {
            Path d = root.resolve(dir);
            if (Files.isDirectory(d)) try (var s = Files.walk(d)) { s.filter(p -> p.toString().endsWith(".class")).forEach(files::add); }
        }
        for (Path p : files) {
            byte[] b = Files.readAllBytes(p);
            if (p.toString().contains("com/scwang")) {
                ClassWriter w = new ClassWriter(0);
                // Flags 0 copy the existing frames and max stack and locals unchanged, which holds
                // because only names change.
                new ClassReader(b).accept(new ClassRemapper(w, r), 0);
                b = w.toByteArray();
            } else if (b[7] == 51) {
                b[7] = 50;
            }
            Files.write(p, b);
        }
    }
}
