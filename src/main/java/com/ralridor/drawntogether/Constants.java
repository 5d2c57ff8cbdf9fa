/*
 * Fixed string keys, grouped into two nested classes so callers use Database.* or Config.* instead
 * of repeating literals. No logic or state lives here, and every member is a public static final
 * String, so changing a value changes the key that every user of that constant reads or writes.
 */
package com.ralridor.drawntogether;

public class Constants {

    /**
     * Singular and plural forms are separate constants. For example, WORLD is "world" and WORLDS
     * is "worlds", so pick the one that matches the key being built.
     */
    public static class Database {
        public static final String USER = "user";
        public static final String WORLD = "world";
        public static final String MESSAGE = "message";
        public static final String DRAWING = "drawing";
        public static final String WORLDS = "worlds";
        public static final String DRAWINGS = "drawings";
        public static final String MESSAGES = "messages";
        public static final String USERS = "users";
        public static final String MEMBERS = "members";
        public static final String COLORS = "colors";
        public static final String NOTIFICATIONS = "notifications";
        public static final String REPORTS = "reports";

        public static final String PARENT = "parent";
        public static final String MESSAGE_ID = "message_id";
        public static final String USER_ID = "user_id";
        public static final String WORLD_ID = "world_id";
        public static final String DRAWING_ID = "drawing_id";
        public static final String RECEIVER = "receiver";

        public static final String LOCKS = "locks";

        public static final String COMPLETED = "completed";
    }

    public static class Config {
        public static final String GEM_DEFAULT = "gem_default";
        public static final String COINS_DEFAULT = "coins_default";
        public static final String PALLETE_DEFAULT = "palette_default";
        public static final String DEFAULT_MESSAGE_SIZE = "default_message_size";
    }
}
