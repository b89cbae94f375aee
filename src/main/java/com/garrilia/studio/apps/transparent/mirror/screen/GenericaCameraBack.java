/*
 * Binds a camera preview to a SurfaceHolder: once registered as its callback, surface creation
 * opens the camera and starts preview, a size change restarts preview at the largest supported
 * size that fits, and surface destruction releases the camera. Its static isPreviewRunning flag is
 * separate from GenericaCamera's but shared by every instance of this class.
 */
package com.garrilia.studio.apps.transparent.mirror.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

@SuppressLint("NewApi")
public class GenericaCameraBack implements SurfaceHolder.Callback{

	private Context context;
	private Camera cameraDevice = null;
	private SurfaceHolder cameraSurfaceHolder = null;
	private static boolean isPreviewRunning = false;
	
	public GenericaCameraBack(SurfaceHolder surfaceHolder, Context context){
		this.context = context;
		cameraSurfaceHolder = surfaceHolder;

		cameraSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		cameraSurfaceHolder.addCallback(this);
		}
	
	/**
	 * Keeps the largest-area supported size no wider than width and no taller than height, or
	 * null; ties keep the earlier size. For 720x1280, 1280x720 is too wide and 640x480 (307200 px)
	 * beats 320x240 (76800 px).
	 */
	private static Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {

		Camera.Size result = null;

		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width <= width && size.height <= height) {
				if (result == null)
					result = size;
				else {
					int resultPixels = result.width * result.height;
					int newPixels = size.width * size.height;
					if (newPixels > resultPixels)
						result = size;
				}
			}
		}

		return result;
	}
	
	public void destroyExisting()
	{
		if(cameraDevice !=null)
		{
			cameraDevice.stopPreview();
			cameraDevice.setPreviewCallback(null);
			cameraDevice.release();
			cameraDevice = null;
			}
		isPreviewRunning = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if(cameraDevice !=null)
		{
			if(isPreviewRunning)
			{
				cameraDevice.stopPreview();
			}
			
			Camera.Parameters parameters = cameraDevice.getParameters();
			Camera.Size size = getBestPreviewSize(width, height, parameters);
			// A null size leaves the camera's current preview size unchanged.
			if (size != null) {
				parameters.setPreviewSize(size.width, size.height);
			}
			cameraDevice.setParameters(parameters);
			cameraDevice.startPreview();
			isPreviewRunning = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
			if(cameraDevice ==null)
				{
					// Opens the camera whose id is the CAMERA_FACING_BACK value, rotated 90
					// degrees; any failure is only printed and preview stays stopped.
					cameraDevice = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
					cameraDevice.setDisplayOrientation(90);
					cameraDevice.setPreviewDisplay(cameraSurfaceHolder);
				}
			cameraDevice.startPreview();
			isPreviewRunning = true;
		}catch(Exception exception)
		{
			exception.printStackTrace();
			}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(cameraDevice !=null)
		{
			destroyExisting();
			}
		
	}
	
	
}
