package com.garrilia.studio.apps.transparent.mirror.screen;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper service whose engines attach both a GenericaCameraBack and a GenericaCamera to
 * the same wallpaper surface, back first. The static existing field, paired with the one in
 * wallBack, lets each new engine release the cameras held by an earlier engine before creating its
 * own.
 */
public class wallFront extends WallpaperService {

	public static GenericaCamera existing;
	
	@Override
	public void onCreate() {
	super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	private class MyWallpaperEngine extends Engine {
	GenericaCameraBack GCBack = null;
	GenericaCamera GC = null;
	
	@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
		if(GCBack ==null){
			try
			{
		    // Errors while releasing the earlier instance are ignored, and a new one is created
		    // anyway.
		    if(wallBack.existing !=null)
			{
		    	wallBack.existing.destroyExisting();
			}
			}catch(Exception ex){}
				GCBack = new GenericaCameraBack(surfaceHolder, getBaseContext());		
				wallBack.existing = GCBack;
			
		    }
			if(GC ==null){
				try
				{
			    if(wallFront.existing !=null)
				{
			    	wallFront.existing.destroyExisting();
				}
				}catch(Exception ex){}
					GC = new GenericaCamera(surfaceHolder, getBaseContext());		
					wallFront.existing = GC;
				
			    }
			super.onCreate(surfaceHolder);
	  }
	}
}
