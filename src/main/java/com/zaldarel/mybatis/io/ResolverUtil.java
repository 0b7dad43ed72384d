/*
 * find turns the package name into a resource path and asks the class loader for every location
 * that holds it. It hands folder URLs to scanDirectory and jar URLs to scanJar, and both pass
 * class names to load. load initializes each class and adds it to an insertion-ordered set.
 * Nothing is cached, so each call scans again.
 */
package com.zaldarel.mybatis.io;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package (and its sub-packages) on the class path of the thread's context
 * class loader, from class folders and jars. Classes that fail to load are skipped.
 */
public final class ResolverUtil {

    private ResolverUtil() {
    }

    public static Set<Class<?>> find(String packageName) {
        Set<Class<?>> classes = new LinkedHashSet<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Uses this class's own loader when the thread has no context loader.
        if (loader == null) {
            loader = ResolverUtil.class.getClassLoader();
        }
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // File URLs are percent-encoded, so the path is decoded first; a space arrives
                    // as %20, for example.
                    scanDirectory(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, loader, classes);
                } else {
                    // A URL that is neither a file nor opens a JarURLConnection is passed over.
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        scanJar(((JarURLConnection) connection).getJarFile(), path, loader, classes);
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure ends the scan, but the classes found so far are still returned.
            e.printStackTrace();
        }
        return classes;
    }

    private static void scanDirectory(File dir, String packageName, ClassLoader loader, Set<Class<?>> classes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Each sub-folder name is appended to the package name, so nested folders become
                // sub-packages.
                scanDirectory(file, packageName + "." + name, loader, classes);
            } else if (name.endsWith(".class")) {
                // Drops the 6 characters of ".class". Nested classes such as Outer$Inner are
                // loaded as well.
                load(packageName + "." + name.substring(0, name.length() - 6), loader, classes);
            }
        }
    }

    private static void scanJar(JarFile jar, String path, ClassLoader loader, Set<Class<?>> classes) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            // The trailing "/" keeps a sibling package with the same start (com/a/bc when scanning
            // com/a/b) out, while entries in sub-packages still match.
            if (name.startsWith(path + "/") && name.endsWith(".class")) {
                load(name.substring(0, name.length() - 6).replace('/', '.'), loader, classes);
            }
        }
    }

    private static void load(String className, ClassLoader loader, Set<Class<?>> classes) {
        // The package-info and module-info descriptor classes are never added.
        if (className.endsWith("package-info") || className.endsWith("module-info")) {
            return;
        }
        // Catching Throwable also skips linkage errors and failing static initializers, not only
        // ClassNotFoundException.
        try {
            classes.add(Class.forName(className, true, loader));
        } catch (Throwable e) {
            // a class that cannot be loaded here is left out, as the dex scan does
        }
    }
}
