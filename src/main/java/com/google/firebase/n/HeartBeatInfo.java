/*
 * Maps a tag to the heartbeat due for it; getCode gives 0 to 3, and COMBINED's 3 is SDK's 1 plus
 * GLOBAL's 2.
 */
package com.google.firebase.n;

public interface HeartBeatInfo {
    HeartBeat getHeartBeatCode(String heartBeatTag);

    public enum HeartBeat {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int code;

        private HeartBeat(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
