/*
 * Carries one chosen currency name, fixed at construction since there is no setter.
 */
package com.dalrator.apps.wuliushijie.event;

/**
 * 选好的币种, e.g. "美元".
 */
public class CurrencyEvent {
    private String currency;

    public CurrencyEvent(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }
}
