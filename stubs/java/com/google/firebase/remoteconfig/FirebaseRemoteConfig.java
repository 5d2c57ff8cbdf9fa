// Stand-in for Firebase Remote Config: serves the defaults read from an XML resource.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are ignored in this stub, unlike Firebase Remote Config, which keeps them for
     * later fetches.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap> from the app's resources. */
    public void setDefaults(int xmlResId) {
        try {
            // The context comes from the current application through reflection, unlike Firebase
            // Remote Config, which uses its FirebaseApp's context.
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            XmlResourceParser p = app.getResources().getXml(xmlResId);
            String tag = null, key = null, value = "";
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    tag = p.getName();
                } else if (e == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = p.getText().trim();
                } else if (e == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = p.getText().trim();
                } else if (e == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(p.getName())) {
                        if (key != null) values.put(key, value);
                        key = null;
                        value = "";
                    }
                }
            }
            p.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The value, or "" when the key has none. */
    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    /** The value as a number, or 0 when absent or not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
