/*
 * Stands in for ARouter's ClassUtils under Robolectric. getFileNameByPackageName returns the fully
 * qualified names of the classes that sit directly in a package, scanning every class-path root
 * that contains the package's directory. Directory roots are listed through the file system, and
 * jar roots by walking the jar's entries. Both paths keep only .class files directly in the
 * package, never those in subpackages. Names collect in a set, so a class found under two roots is
 * listed once.
 */
package cn.com.daltator.oa.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter lists its route tables from the APK's dex files;
 * under Robolectric there are none, so this lists the package from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // Returns one URL for each class-path root holding the directory; dots become slashes, so
        // a.b becomes a/b.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                // listFiles gives null when the path is not a readable directory, and such a root
                // is skipped.
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Cutting six characters strips ".class"; subdirectories lack that suffix and
                    // are not descended into.
                    if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // The prefix and the absence of any further slash after it together keep
                        // only direct children of the package, excluding subpackages.
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
