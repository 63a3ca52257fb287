package com.tortemex.izhiliao.im;

import com.tortemex.izhiliao.im.domain.RobotUser;

import java.util.Collections;
import java.util.Map;

/**
 * The chat's settings and the robot users it knows.
 */
public class IMHelper {
    private static final IMHelper INSTANCE = new IMHelper();
    private final Settings settings = new Settings();

    public static IMHelper getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The chat robots by user name: the app's server names none. */
    public Map<String, RobotUser> getRobotUsers() {
        return Collections.emptyMap();
    }

    public static class Settings {
        /** The chat offers the agent's fast replies. */
        public boolean isFastReplyEnabled() {
            return true;
        }

        /** The customer's typing shows in the chat's title. */
        public boolean isTypingIndicatorEnabled() {
            return true;
        }
    }
}
