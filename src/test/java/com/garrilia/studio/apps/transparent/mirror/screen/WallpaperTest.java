/*
 * Robolectric tests of the two live wallpapers and of GenericaCamera, which takes surface
 * callbacks and runs a camera preview. An engine of either wallpaper registers the static existing
 * callbacks of wallFront and wallBack on one surface, one for each camera. The DeviceCamera shadow
 * makes Camera refuse setParameters while previewing, so resizing is tested the way a device would
 * treat it.
 */
package com.garrilia.studio.apps.transparent.mirror.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.DeviceCamera.class)
public class WallpaperTest {

	/** Like a device, refuses new parameters while the preview runs. */
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera {
		@Implementation
		@Override
		protected void setParameters(Camera.Parameters parameters) {
			// Throws before the shadow stores anything, so a refused call leaves the old
			// parameters in place.
			if (isPreviewing()) {
				throw new RuntimeException("setParameters failed");
			}
			super.setParameters(parameters);
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	/** The host's part: a surface holder that records the engine's callbacks. */
	private FakeSurfaceHolder newHolder() {
		return shadowOf(new SurfaceView(context)).getFakeSurfaceHolder();
	}

	private static Camera camera(Object wrapper) {
		return ReflectionHelpers.getField(wrapper, "cameraDevice");
	}

	@Test
	public void frontWallpaperShowsCameras() {
		assertWallpaperRunsCameras(wallFront.class);
	}

	@Test
	public void backWallpaperShowsCameras() {
		assertWallpaperRunsCameras(wallBack.class);
	}

	private void assertWallpaperRunsCameras(Class<? extends WallpaperService> wallpaper) {
		WallpaperService service = Robolectric.buildService(wallpaper).create().get();
		FakeSurfaceHolder holder = newHolder();
		service.onCreateEngine().onCreate(holder);
		// Whichever wallpaper built the engine, the same two static callbacks must be registered
		// on the holder.
		assertEquals(2, holder.getCallbacks().size());
		assertTrue(holder.getCallbacks().contains(wallFront.existing));
		assertTrue(holder.getCallbacks().contains(wallBack.existing));

		// The callbacks are created one at a time, with the last opened id checked after each, to
		// show that wallBack opens the back camera and wallFront the front one.
		wallBack.existing.surfaceCreated(holder);
		assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
		wallFront.existing.surfaceCreated(holder);
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		Camera front = camera(wallFront.existing);
		Camera back = camera(wallBack.existing);
		for (Camera camera : new Camera[] { front, back }) {
			// Both previews must be rotated 90 degrees, draw to this holder and be running.
			assertEquals(90, shadowOf(camera).getDisplayOrientation());
			assertSame(holder, shadowOf(camera).getPreviewDisplay());
			assertTrue(shadowOf(camera).isPreviewing());
		}

		// Sends surfaceChanged to every registered callback; since DeviceCamera throws on
		// setParameters during a preview, the callbacks must not set parameters while previewing
		// and must leave both previews running.
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
		assertTrue(shadowOf(front).isPreviewing());
		assertTrue(shadowOf(back).isPreviewing());

		// A later engine of either wallpaper releases the cameras that this one holds.
		FakeSurfaceHolder next = newHolder();
		service.onCreateEngine().onCreate(next);
		assertTrue(shadowOf(front).isReleased());
		assertTrue(shadowOf(back).isReleased());

		// Drives the new engine's callbacks; nextFront is read between create and destroy so that
		// the check sees the camera this engine opened.
		for (SurfaceHolder.Callback callback : next.getCallbacks()) {
			callback.surfaceCreated(next);
		}
		Camera nextFront = camera(wallFront.existing);
		for (SurfaceHolder.Callback callback : next.getCallbacks()) {
			callback.surfaceDestroyed(next);
		}
		assertTrue(shadowOf(nextFront).isReleased());
	}

	@Test
	public void previewSizeIsLargestThatFitsOrKept() {
		FakeSurfaceHolder holder = newHolder();
		GenericaCamera wrapper = new GenericaCamera(holder, context);
		wrapper.surfaceCreated(holder);
		Camera.Parameters parameters = camera(wrapper).getParameters();
		// Replaces the supported list with three portrait sizes: 480x640, 720x1280 and 1080x2000.
		shadowOf(parameters).initSupportedPreviewSizes();
		shadowOf(parameters).addSupportedPreviewSize(480, 640);
		shadowOf(parameters).addSupportedPreviewSize(720, 1280);
		shadowOf(parameters).addSupportedPreviewSize(1080, 2000);

		wrapper.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		// For a 1080x1920 surface, 1080x2000 is taller than the surface, so the largest size that
		// fits is 720x1280.
		assertEquals(720, camera(wrapper).getParameters().getPreviewSize().width);
		assertEquals(1280, camera(wrapper).getParameters().getPreviewSize().height);

		wrapper.surfaceChanged(holder, PixelFormat.RGBA_8888, 100, 100);
		// No size fits 100x100, so the earlier 1280 height is kept and the preview keeps running.
		assertEquals(1280, camera(wrapper).getParameters().getPreviewSize().height);
		assertTrue(shadowOf(camera(wrapper)).isPreviewing());
	}
}
