package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei Scan Kit's decoding options.
 */
public class HmsScanAnalyzerOptions {

    /**
     * A still photo rather than a camera frame: decoded with more effort.
     */
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
