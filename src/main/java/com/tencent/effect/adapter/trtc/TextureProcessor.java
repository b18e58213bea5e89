package com.tencent.effect.adapter.trtc;

import com.tencent.effect.adapter.DeviceDirection;
import com.tencent.effect.adapter.ITEBeautyAdapter;
import com.tencent.effect.adapter.TEAdapterImageStartPosition;
import com.tencent.effect.adapter.TextureResolutionMode;
import com.tencent.effect.adapter.render.TextureConverter;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.bean.TEImageOrientation;

/**
 * TRTC SDK below 12.6.0.0
 * @see TextureProcessorV2
 */
@Deprecated
public class TextureProcessor implements ITextureProcessor {

    private static final String TAG = TextureProcessor.class.getName();

    public static final int ROTATION_ANGLE_0 = 0;
    public static final int ROTATION_ANGLE_90 = 90;
    public static final int ROTATION_ANGLE_180 = 180;
    public static final int ROTATION_ANGLE_270 = 270;
    public static final int ROTATION_ANGLE_360 = 360;

    /**
     * Used only for the forward turn; directionRevert is used only for the turn back.
     */
    private TextureConverter directionRotate = new TextureConverter();
    private TextureConverter directionRevert = new TextureConverter();
    private XmagicApi xmagicApi = null;
    private boolean isFrontCamera = true;
    /**
     * Overwritten on every frame; getCurrentImageAngle reads this field, so sensor events use the
     * mirror flag of the last processed frame.
     */
    private boolean isEncoderMirror = false;
    /**
     * Only the two landscape modes change the rotation angle; every other mode adds nothing.
     */
    private TextureResolutionMode textureResolutionMode = TextureResolutionMode.PORTRAIT;
    private ITEBeautyAdapter.AdapterEffectState effectState = ITEBeautyAdapter.AdapterEffectState.ENABLED;
    /**
     * Set while frames pass through unprocessed, and cleared after the extra API call on the next
     * enabled frame.
     */
    private boolean additionalProcess = false;

    public void setResolutionMode(TextureResolutionMode textureResolutionMode) {
        this.textureResolutionMode = textureResolutionMode;
    }

    public void setBeautyApi(XmagicApi xmagicApi) {
        this.xmagicApi = xmagicApi;
    }

    public int rotateAndProcessTexture(TRTCCloudDef.TRTCVideoFrame srcTexture, TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera, boolean isEncoderMirror) {
        // The fields are set before getRotationAngle because that method reads
        // this.isEncoderMirror, not a parameter.
        this.isFrontCamera = isFrontCamera;
        this.isEncoderMirror = isEncoderMirror;
        int rotateAngle = getRotationAngle(isFrontCamera, imageStartPosition);
        return rotateAndProcess(srcTexture.texture.textureId, srcTexture.width, srcTexture.height, rotateAngle);
    }

    /**
     * Example for a landscape mode, no encoder mirror, front camera and a direction angle of 0:
     * the landscape step gives 90, the direction adds 0, and the front camera without mirror turns
     * it into (360 - 90) % 360 = 270.
     */
    private int getRotationAngle(boolean isFrontCamera, TEAdapterImageStartPosition imageStartPosition) {
        int rotationAngle = 0;
        // Lock the rendering direction to the landscape direction according to the `TextureResolution Mode`
        if (textureResolutionMode == TextureResolutionMode.LANDSCAPE ||
                textureResolutionMode == TextureResolutionMode.LANDSCAPE_WITHOUT_ROTATION) {
            // Fixed rendering direction, cloud mirrored rotation +270,Other cases +90
            if (this.isEncoderMirror) {
                rotationAngle += 270;
            } else {
                rotationAngle += 90;
            }
        }
        // Compute current control deviceDirection
        DeviceDirection deviceDirection = imageOrientation2DeviceDirection(imageStartPosition);
        rotationAngle += deviceDirection.angle;

        // Consider mirroring in the cloud
        if (this.isEncoderMirror) {
            // With encoder mirror the rear camera's angle is reversed; without it the front
            // camera's is, so exactly one camera is reversed in each case.
            if (!isFrontCamera) {
                //Converted to operation [0,360]
                rotationAngle = (ROTATION_ANGLE_360 - rotationAngle) % ROTATION_ANGLE_360;
            }
        } else {
            if (isFrontCamera) {
                rotationAngle = (ROTATION_ANGLE_360 - rotationAngle) % ROTATION_ANGLE_360;
            }
        }
        // The final modulo folds 360 back to 0.
        return rotationAngle % ROTATION_ANGLE_360;
    }


    private int rotateAndProcess(int textureId, int width, int height, int rotationAngle){
        // A 90 or 270 degree turn swaps width and height for the API and the reverse turn.
        boolean isWidthHeightChanged = isChangeWidthHeight(rotationAngle);
        //rotate
        int newTextureId = textureId;
        if(rotationAngle != ROTATION_ANGLE_0){
            // No flips are requested; the converter only rotates.
            newTextureId = directionRotate.convert(textureId, width, height, rotationAngle, false, false);
        }
        //beauty processing
        if(xmagicApi != null && effectState == ITEBeautyAdapter.AdapterEffectState.ENABLED) {
            // The extra call processes the same texture and its result is dropped; only the second
            // call's texture is used.
            if(additionalProcess) {
                // Example: a 720x1280 frame turned by 90 is passed as 1280 wide and 720 high.
                xmagicApi.process(newTextureId, (isWidthHeightChanged ? height  : width), (isWidthHeightChanged ? width : height));
                additionalProcess = false;
            }
            newTextureId =  xmagicApi.process(newTextureId, (isWidthHeightChanged ? height  : width), (isWidthHeightChanged ? width : height));
        }else{
            // sticker adds multi-frame
            additionalProcess = true;
        }

        //Reverse rotation
        if(rotationAngle != ROTATION_ANGLE_0){
            // Turning by 360 minus the angle undoes the forward turn: 90 is undone by 270, and the
            // swapped size is the turned texture's size.
            newTextureId = directionRevert.convert(newTextureId, (isWidthHeightChanged ? height  : width), (isWidthHeightChanged ? width : height), ROTATION_ANGLE_360-rotationAngle,false, false);
        }
        return newTextureId;
    }

    /**
     * The state is stored even without an API, so the gate in rotateAndProcess follows it as soon
     * as an API is set.
     */
    public void notifyEffectStateChanged(ITEBeautyAdapter.AdapterEffectState state) {
        effectState = state;
        if(xmagicApi != null){
            if(state == ITEBeautyAdapter.AdapterEffectState.ENABLED){
                xmagicApi.onResume();
            }else {
                xmagicApi.onPause();
            }
        }

    }


    /**
     * Releases only the two converters; the XmagicApi is paused and destroyed by the adapter.
     */
    public void onDestroy() {
        if (directionRotate != null) {
            directionRotate.release();
        }
        if (directionRevert != null) {
            directionRevert.release();
        }
    }

    @Override
    public void setImageOrientation(TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera,DeviceDirection currentDeviceDirection){
        if(xmagicApi == null){
            return;
        }
        // Flat directions leave the API's current orientation unchanged.
        if(currentDeviceDirection == DeviceDirection.HORIZONTAL_UP || currentDeviceDirection == DeviceDirection.HORIZONTAL_DOWN){
            //Unfixed placement, such as horizontal and vertical screen conversions
            return;
        }
        int currentImageAngle = getCurrentImageAngle(isFrontCamera, currentDeviceDirection, imageStartPosition);
        int srcImageAngle = getCurrentImageAngle(isFrontCamera, imageOrientation2DeviceDirection(imageStartPosition), imageStartPosition);
        // Adding 360 keeps the difference non-negative before the modulo. Example: front camera
        // with encoder mirror, start RIGHT, device PORTRAIT_UP: current is 90, source
        // (LANDSCAPE_LEFT) is 180, giving (360 + 90 - 180) % 360 = 270.
        int imageAngle = (360 + currentImageAngle - srcImageAngle) % 360;
        TEImageOrientation imageOrientation = angle2ImageOrientation(imageAngle);
        xmagicApi.setImageOrientation(imageOrientation);
    }


    /**
     * Maps the device direction to the image angle, depending on the encoder mirror,
     * the camera side and the image start position.
     */
    private int getCurrentImageAngle(boolean isFrontCamera, DeviceDirection deviceDirection, TEAdapterImageStartPosition imageStartPosition) {
        // isEncoderMirror is the field from the last frame, not an argument.
        int currentImageAngle = 0;
        //encoderMirror false
        if(!isEncoderMirror){
            //Front camera uses the direction angle, rear camera the mirrored angle
            currentImageAngle = isFrontCamera ? deviceDirection.angle :  (360- deviceDirection.angle) % 360;
        } else{
            //encoderMirror true
            currentImageAngle =
                    isFrontCamera? getFrontCameraCurrentImageAngleOnMirror(imageStartPosition, deviceDirection) :
                            getRearCameraCurrentImageAngleOnMirror(imageStartPosition, deviceDirection);
        }

        return currentImageAngle;
    }

    /**
     *  mirror true Front camera DeviceDirection maps to currentImageAngle
     */
    private int getFrontCameraCurrentImageAngleOnMirror(TEAdapterImageStartPosition imageStartPosition,DeviceDirection deviceDirection){
        // TOP uses 360 minus the direction angle; the other start positions use fixed tables in
        // which any direction not listed gives 0.
        int currentImageAngle = 0;
        if(imageStartPosition == TEAdapterImageStartPosition.TOP){
            currentImageAngle = (360- deviceDirection.angle) % 360;
        }else if(imageStartPosition == TEAdapterImageStartPosition.RIGHT){
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  90;
                    break;
                case PORTRAIT_DOWN:
                    currentImageAngle =  270;
                    break;
                case LANDSCAPE_LEFT :
                    currentImageAngle =  180;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }else if(imageStartPosition == TEAdapterImageStartPosition.BOTTOM){
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  180;
                    break;
                case LANDSCAPE_RIGHT:
                    currentImageAngle =  90;
                    break;
                case LANDSCAPE_LEFT :
                    currentImageAngle =  270;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }else{
            //LEFT
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  270;
                    break;
                case LANDSCAPE_RIGHT:
                    currentImageAngle =  180;
                    break;
                case PORTRAIT_DOWN :
                    currentImageAngle =  90;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }
        return currentImageAngle;
    }


    /**
     *  mirror true Rear camera DeviceDirection maps to currentImageAngle
     */
    private int getRearCameraCurrentImageAngleOnMirror(TEAdapterImageStartPosition imageStartPosition,DeviceDirection deviceDirection){
        // TOP uses the direction angle as is, unlike the front-camera table; for RIGHT, BOTTOM and
        // LEFT, unlisted directions give 0.
        int currentImageAngle = 0;
        if(imageStartPosition == TEAdapterImageStartPosition.TOP){
            currentImageAngle = deviceDirection.angle;
        }else if(imageStartPosition == TEAdapterImageStartPosition.RIGHT){
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  270;
                    break;
                case PORTRAIT_DOWN:
                    currentImageAngle =  90;
                    break;
                case LANDSCAPE_LEFT :
                    currentImageAngle =  180;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }else if(imageStartPosition == TEAdapterImageStartPosition.BOTTOM){
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  180;
                    break;
                case LANDSCAPE_RIGHT:
                    currentImageAngle =  270;
                    break;
                case LANDSCAPE_LEFT :
                    currentImageAngle =  90;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }else{
            switch(deviceDirection){
                case PORTRAIT_UP:
                    currentImageAngle =  90;
                    break;
                case LANDSCAPE_RIGHT:
                    currentImageAngle =  180;
                    break;
                case PORTRAIT_DOWN :
                    currentImageAngle =  270;
                    break;
                default:
                    currentImageAngle =   0;
                    break;
            }
        }
        return currentImageAngle;
    }

    /**
     * 360 and any angle not a multiple of 90 in range map to ROTATION_0.
     */
    private TEImageOrientation angle2ImageOrientation(int angle){
        switch(angle){
            case 0:
            case 360:
                return TEImageOrientation.ROTATION_0;
            case 90:
                return TEImageOrientation.ROTATION_90;
            case 180:
                return TEImageOrientation.ROTATION_180;
            case 270:
                return TEImageOrientation.ROTATION_270;
            default:
                return TEImageOrientation.ROTATION_0;
        }
    }

    /**
     * Gives the direction the source image is taken to have; it feeds the per-frame angle and the
     * baseline angle in setImageOrientation.
     */
    private DeviceDirection imageOrientation2DeviceDirection(TEAdapterImageStartPosition imageOrientation){
        switch(imageOrientation){
            case TOP:
                return DeviceDirection.PORTRAIT_UP;
            case RIGHT:
                return DeviceDirection.LANDSCAPE_LEFT;
            case BOTTOM:
                return DeviceDirection.PORTRAIT_DOWN;
            case LEFT:
                return DeviceDirection.LANDSCAPE_RIGHT;
            default:
                return  DeviceDirection.PORTRAIT_UP;
        }
    }



    /**
     * Only quarter turns swap dimensions; 0 and 180 keep them.
     */
    private boolean isChangeWidthHeight(int rotationAngle) {
        return rotationAngle == ROTATION_ANGLE_90 || rotationAngle == ROTATION_ANGLE_270;
    }
}
