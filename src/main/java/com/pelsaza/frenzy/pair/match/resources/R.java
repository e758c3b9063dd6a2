package com.pelsaza.frenzy.pair.match.resources;

public final class R {

    private R() {}

    public static final class drawable {

        private drawable() {
        }

        public static final int notify_icon_small = 2131165483;
    }

    public static final class xml {

        private xml() {
        }

        public static final int network_security_config = 2131951617;
    }
}
