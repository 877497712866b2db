/*
 * Keeps a per-device session id and a server string in the private preferences file session.props.
 * getSessionId reuses the stored id and refreshes its last-used time. It rotates to a new id after
 * 20 idle minutes, or when the elapsed-time clock reads below the stored time. A rotation bumps a
 * counter and hashes it together with the app context and the AID. Times come from
 * SystemClock.elapsedRealtime, which counts from boot.
 */
package com.dalvomex.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.DateUtils;

public class DalvoMexStorage {

    private static final String LOG_TAG = "DalvoMexStorage";
    /**
     * 20 minutes is 1,200,000 ms.
     */
    private static final Long PERIOD_CHANGE_SESSION_ID_MS = DateUtils.MINUTE_IN_MILLIS * 20;
    private static final String PREF_NAME = "session.props";
    private static final String KEY_SESSION_LAST_USED_LONG = "last-used-time";
    private static final String KEY_SESSION_INC_LONG = "session-inc";
    private static final String KEY_SESSION_ID_STRING = "session-id";

    private static final String KEY_SERVER_STORAGE = "server-storage";

    public static String getSessionId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long lastUsedTime = sharedPreferences.getLong(KEY_SESSION_LAST_USED_LONG, 0l);
        long elapsedTime = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts at boot, so a value below the stored one means a reboot has
        // happened and forces a new id.
        if (elapsedTime < lastUsedTime) {
            return changeSessionId(context);
        }
        // With last use at 1,000,000 ms and now at 2,300,000 ms, the gap of 1,300,000 exceeds
        // 1,200,000 and the id rotates; at 2,100,000 ms the id is kept.
        if (elapsedTime - lastUsedTime > PERIOD_CHANGE_SESSION_ID_MS) {
            return changeSessionId(context);
        }
        return readSessiodId(context);
    }

    /**
     * The counter makes each rotation's input differ even when the context string and the AID stay
     * the same.
     */
    private static String calculateSessionId(String context, String aid, long sessionId) {
        return DalvoMexUtils.hashMD5(context + aid + sessionId);
    }

    private static String readSessiodId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_SESSION_LAST_USED_LONG, SystemClock.elapsedRealtime());
        // commit writes synchronously, so the refreshed time is on disk before the id is returned.
        editor.commit();
        String sessiodId = sharedPreferences.getString(KEY_SESSION_ID_STRING, "");
        DalvoMexLog.d(LOG_TAG, String.format("User session-id = %s", sessiodId));
        return sessiodId;
    }

    private static String changeSessionId(Context context) {
        DalvoMexLog.d(LOG_TAG, "User session-id will changed.");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The counter starts from 0, so the first rotation uses 1.
        long sessionInc = sharedPreferences.getLong(KEY_SESSION_INC_LONG, 0l);
        sessionInc += 1l;
        String sessionId = calculateSessionId(context.getApplicationContext().toString(), DalvoMexUtils.getAID(context), sessionInc);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_SESSION_INC_LONG, sessionInc);
        editor.putString(KEY_SESSION_ID_STRING, sessionId);
        editor.putLong(KEY_SESSION_LAST_USED_LONG, SystemClock.elapsedRealtime());
        editor.commit();
        DalvoMexLog.d(LOG_TAG, String.format("User session-id was changed. Session-id = %s, session-inc = %s", sessionId, sessionInc));
        return sessionId;
    }

    public static String getServerStorage(Context context) {
        DalvoMexLog.v(LOG_TAG, "getServerStorage");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_SERVER_STORAGE, "");
    }

    public static void setServerStorage(Context context, String storage) {
        DalvoMexLog.v(LOG_TAG, "setServerStorage");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String serverStorage = sharedPreferences.getString(KEY_SERVER_STORAGE, "");
        // Writes only when the value has changed, which avoids a synchronous commit for repeated
        // values.
        if (!serverStorage.equals(storage)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_SERVER_STORAGE, storage);
            editor.commit();
        }
    }

}
