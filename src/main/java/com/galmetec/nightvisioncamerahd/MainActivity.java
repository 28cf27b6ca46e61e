package com.galmetec.nightvisioncamerahd;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galmetec.nightvisioncamerahd.UI.SingletonClass;

import java.io.IOException;

/**
 * The camera screen: shows the back camera's preview with the presets of the mode chosen on the
 * start screen, titled with that mode. The camera is held only while the screen is in front.
 */
public class MainActivity extends Activity implements SurfaceHolder.Callback {
    SingletonClass singletonclassObj = SingletonClass.getInstance();
    Camera camera;
    SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(singletonclassObj.getVisionCamera_call_type());
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }
    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setWhiteBalance(singletonclassObj.Get_White_Balance());
        parameters.setColorEffect(singletonclassObj.Get_Color_Effect_Mode());
        parameters.setSceneMode(singletonclassObj.Get_Scened_Mode());
        parameters.set("iso", singletonclassObj.Get_ISO_Value());
        camera.setParameters(parameters);
        // Coming back to the screen, the preview surface may still be there from before.
        if (surfaceHolder != null) {
            StartPreview();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        camera.stopPreview();
        camera.release();
        camera = null;
    }
    public void StartPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("MainActivity", "preview failed", e);
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        StartPreview();
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }
}
