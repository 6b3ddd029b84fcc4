package com.google.firebase.n;

public interface f {
    a_2 a(String str);

    /**
     * Each code is a bit mask: 1 marks SDK, 2 marks GLOBAL, and COMBINED is 1|2 = 3.
     */
    public enum a_2 {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int g;

        private a_2(int code) {
            this.g = code;
        }

        public int a() {
            return this.g;
        }
    }
}
