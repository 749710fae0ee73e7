// Stand-in for the NetEase IM kit (corekit) XKitRouter: path -> Activity routes; navigate() starts the
// registered Activity with the params as intent extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> routes = new HashMap<>();

    public static void registerRouter(String path, Class<?> activity) {
        routes.put(path, activity);
    }

    public static Navigation withKey(String path) {
        return new Navigation(path);
    }

    public static class Navigation {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Context context;

        private Navigation(String path) {
            this.path = path;
        }

        public Navigation withParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Navigation withContext(Context context) {
            this.context = context;
            return this;
        }

        /** False when no Activity is registered for the path. */
        public boolean navigate() {
            Class<?> activity = routes.get(path);
            if (activity == null) {
                return false;
            }
            Intent intent = new Intent(context, activity);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() instanceof Boolean) {
                    intent.putExtra(param.getKey(), (boolean) param.getValue());
                } else {
                    intent.putExtra(param.getKey(), (Serializable) param.getValue());
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
    }
}
