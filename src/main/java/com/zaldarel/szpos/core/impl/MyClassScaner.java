/*
 * Finds classes by name prefix for the scanner interface: scan reads class names from the dex
 * entries of every .apk file beside packageCodePath, loads those starting with pattern, falls back
 * to ResolverUtil.find(pattern) when none were found, and then filters with the predicate.
 * applicationDexFile and createDexFile open the archives, dropping any that fail to open.
 */
package com.zaldarel.szpos.core.impl;

import com.zaldarel.mybatis.io.ResolverUtil;
import com.zaldarel.szpos.ClassScaner;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MyClassScaner implements ClassScaner {

    /**
     * Path of the app's code archive; its parent directory is the one searched for .apk files.
     */
    private String packageCodePath;
    public MyClassScaner(String packageCodePath){
        this.packageCodePath = packageCodePath;
    }

    @Override
    public List<Class<?>> scan(String pattern, Predicate<Class<?>> predicate) throws IOException {
        List<Class<?>> classList = new ArrayList<>();
        try {
            Set<DexFile> dexFiles = applicationDexFile(packageCodePath);
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            for (DexFile dexFile : dexFiles){
                if (dexFile == null){
                    continue;
                }
                Enumeration<String> dexEntries = dexFile.entries();
                while (dexEntries.hasMoreElements()){
                    try {
                        String className = dexEntries.nextElement();
                        // A prefix test, so pattern "com.a" also accepts "com.ab.X".
                        if (className == null || className.isEmpty() || className.indexOf(pattern) != 0){
                            continue;
                        }
                        Class<?> loadClass = Class.forName(className, true, classLoader);
                        classList.add(loadClass);
                    }catch (Exception e){
                        e.printStackTrace();
                        continue;
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // No dex file (e.g. on the JVM under Robolectric): read the class path instead.
        if (classList.isEmpty()) classList.addAll(ResolverUtil.find(pattern));
        // With no predicate every loaded class is returned, including those from the fallback.
        if (predicate == null){
            return classList;
        }
        return  classList.stream().filter(predicate).collect(Collectors.toList());

    }


    public Set<DexFile> applicationDexFile(String packageCodePath){
        Set<DexFile> dexFile = new HashSet<>();
        File pkg = new File(packageCodePath).getParentFile();
        for (File apk : pkg.listFiles()){
            try {
                String apkPath = apk.getAbsolutePath();
                if (apkPath .contains(".")){
                    String ext = apkPath.substring(apkPath.lastIndexOf("."));
                    // The extension is cut from the absolute path, so only files ending in ".apk"
                    // are opened.
                    if (ext.equals(".apk")){
                        DexFile loadedDexFile = createDexFile(apk.getAbsolutePath());
                        if (loadedDexFile != null){
                            dexFile.add(loadedDexFile);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }

        }
        return dexFile;
    }

    public DexFile createDexFile(String path){
        try {
            return new DexFile(path);
        } catch (IOException e) {
            return null;
        }
    }
}
