/*
 * Supplies the ORM configuration on Android: newExecutor creates an AndroidExecutor bound to the
 * stored Context, and scanPackage finds classes by reading the dex entries of every .apk file in
 * the directory holding packageCodePath. scanPackage calls applicationDexFile, which calls
 * createDexFile per archive, then loads each class whose name starts with packageName; an empty
 * result hands the same arguments to the superclass scan.
 */
package com.zaldarel.szpos.core.impl;

import android.content.Context;

import com.zaldarel.mybatis.executor.Executor;
import com.zaldarel.mybatis.session.OrmConfigration;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class AndroidOrmConfiguration extends OrmConfigration {

    /**
     * Used only to build executors; each newExecutor call passes it to a new AndroidExecutor,
     * which opens its own database helper.
     */
    private Context context;

    public AndroidOrmConfiguration(Context context){
        this.context = context;
    }
    @Override
    public Set<Class<? extends Class>> scanPackage(String packageName, Class annotationClass, String packageCodePath) {
        Set classList = new HashSet<>();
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
                        // indexOf(...) != 0 keeps only names starting with packageName, so "com.a"
                        // also matches "com.ab.X".
                        if (className == null || className.isEmpty() || className.indexOf(packageName) != 0){
                            continue;
                        }
                        // Loading with initialize set to true runs static initializers; a class
                        // that fails to load or link is logged and skipped so the scan goes on.
                        Class<?> loadClass = Class.forName(className, true, classLoader);
                        classList.add(loadClass);
                    }catch (Exception | LinkageError e){
                        e.printStackTrace();
                        continue;
                    }

                }
            }
        }catch (Exception e){
            // A failure outside the per-class loop, such as listFiles returning null, ends the dex
            // scan, and with nothing found the superclass fallback runs.
            e.printStackTrace();
        }
        // No dex file (e.g. on the JVM under Robolectric): read the class path instead.
        return classList.isEmpty() ? super.scanPackage(packageName, annotationClass, packageCodePath) : classList;
    }

    public Set<DexFile> applicationDexFile(String packageCodePath){
        Set<DexFile> dexFile = new HashSet<>();
        File pkg = new File(packageCodePath).getParentFile();
        for (File apk : pkg.listFiles()){
            try {
                String apkPath = apk.getAbsolutePath();
                // The extension is cut from the absolute path, e.g. /data/app/x-1/base.apk gives
                // ".apk"; only such archives are opened.
                if (apkPath .contains(".")){
                     String ext = apkPath.substring(apkPath.lastIndexOf("."));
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
            // An archive that cannot be opened yields null, which applicationDexFile drops.
            return null;
        }
    }


    @Override
    public Executor newExecutor(){
        return new AndroidExecutor(this.context, this);
    }
}
