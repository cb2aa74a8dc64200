/*
 * Loads a LocalStrings properties file for a package from the classpath and hands out one cached
 * instance per package and language key. getInstance builds an instance through the private
 * constructor on the first request for a key and stores it in the map. Later calls for the same
 * key return that same object, whose getString reads from the properties loaded once.
 */
package com.dalroro.jse.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 封装对错误日志消息的访问。
 */
public class StringManager {

    private Properties props = new Properties();

    private StringManager(final String packageName, final String lang) {
        // "com.x.util" with lang "zh_CN" gives "com/x/util/LocalStrings_zh_CN.properties"; a blank
        // lang gives "com/x/util/LocalStrings.properties".
        String name = packageName.replaceAll("\\.", "/");
        name += "/LocalStrings";
        if (StringUtil.isNotBlank(lang)) {
            name += "_" + lang;
        }
        name += ".properties";
        InputStream in = StringManager.class.getClassLoader().getResourceAsStream(name);
        try {
            props.load(in);
        } catch (IOException e) {
            // A read failure surfaces as ExceptionInInitializerError, and the finally block closes
            // the stream in either case.
            throw new ExceptionInInitializerError(e);
        } finally {
            IOUtil.close(in);
        }
    }

    public String getString(final String key) {
        // Gives null for a key absent from the file.
        return props.getProperty(key);

    }

    /**
     * A plain HashMap, only used inside the synchronized getInstance.
     */
    private static Map<String, StringManager> sms = new HashMap<String, StringManager>();

    /**
     * packageName = "bbs.bop.util"<br/>
     * 会加载资源文件 bbs/bop/util/LocalStrings.properties。<br/>
     * 资源文件按包路径从classpath中加载
     * 
     * @param packageName 包名
     * @return
     */
    public static StringManager getInstance(final String packageName) {
        return getInstance(packageName, null);
    }

    public static synchronized StringManager getInstance(final String packageName, final String lang) {

        // The key matches the resource suffix, e.g. "a.b" with "en" caches under "a.b_en".
        String key = StringUtil.isEmpty(lang) ? packageName : packageName + "_" + lang;

        StringManager sm = sms.get(key);

        if (sm == null) {
            sm = new StringManager(packageName, lang);
            sms.put(key, sm);
        }
        return sm;

    }

}
