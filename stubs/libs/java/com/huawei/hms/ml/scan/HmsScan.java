package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei Scan Kit's scan result: the code's text.
 */
public class HmsScan {

    private final String originalValue;
    /**
     * The text as shown to the user; for the codes decoded here, the original value.
     */
    public final String showResult;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
