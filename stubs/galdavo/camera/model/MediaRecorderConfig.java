// Stand-in for the small-video recorder SDK's MediaRecorderConfig (only the clip size is used; nothing is recorded).
package galdavo.camera.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;

    private MediaRecorderConfig(Buidler b) {
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public static class Buidler {
        private int smallVideoWidth = 480;
        private int smallVideoHeight = 480;

        /**
         * The compression, bitrate, time, frame-rate and thumbnail-time setters ignore their
         * arguments in this stub, while the SDK's builder keeps them for the recording.
         */
        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setMediaBitrateConfig(AutoVBRMode mode) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int ms) {
            return this;
        }

        public Buidler recordTimeMin(int ms) {
            return this;
        }

        public Buidler maxFrameRate(int fps) {
            return this;
        }

        public Buidler captureThumbnailsTime(int time) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
