package com.sf.yz.sdk;

public final class R {

    private R() {
        
    }
}
