// Stand-in for the small-video recorder SDK's automatic variable-bitrate setting.
package galdavo.camera.model;

public class AutoVBRMode {
}
