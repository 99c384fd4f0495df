package com.pelvefen.plugins.developeroptions;

public final class R {
    private R() {
    }
}
