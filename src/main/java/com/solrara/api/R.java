package com.solrara.api;

public final class R {
    private R() {
    }
}
