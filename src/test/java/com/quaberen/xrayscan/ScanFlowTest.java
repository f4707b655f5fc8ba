/*
 * Walks the scan path Mode, Overlay, Output, building each screen from the intent the previous one
 * would send, with clickedType carrying the chosen part as an index into PARTS. Images are checked
 * by the resource they were created from. The camera preview is driven through the surface
 * callback that Overlay registers, and the scan delay is timed by stepping the main looper's
 * clock.
 */
package com.quaberen.xrayscan;

import static com.quaberen.xrayscan.Screens.click;
import static com.quaberen.xrayscan.Screens.opened;
import static com.quaberen.xrayscan.Screens.played;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
	/**
	 * The index of each label is the clickedType it must produce, so 3 is the right foot and 8 the
	 * funny mid-section, matching the drawables checked below.
	 */
	private static final int[] PARTS = {R.string.right_hand, R.string.left_hand, R.string.normal_head,
			R.string.right_foot, R.string.left_foot, R.string.normal_chest, R.string.funny_head,
			R.string.funny_chest, R.string.funny_mid_section};

	private static Overlay overlay(int clickedType) {
		Intent intent = new Intent().putExtra("clickedType", clickedType);
		return Robolectric.buildActivity(Overlay.class, intent).setup().get();
	}

	/**
	 * An ImageView's picture is its drawable, while other views show theirs as a background; the
	 * shadow reports the resource id that drawable came from, so no bitmaps are compared.
	 */
	private static int shownFrom(View view) {
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
				.getCreatedFromResId();
	}

	@Test
	public void eachPartOpensOverlayWithItsCode() {
		for (int code = 0; code < PARTS.length; code++) {
			// A fresh Mode for each part, since a click finishes Mode and queues one started
			// intent.
			Mode mode = Robolectric.buildActivity(Mode.class).setup().get();
			click(mode, PARTS[code]);
			assertTrue(played(R.raw.click));
			assertTrue(mode.isFinishing());
			assertEquals(code, opened(mode, Overlay.class).getIntExtra("clickedType", -1));
		}
	}

	@Test
	public void overlayShowsTheOutlineAndRunsTheCameraWithTheSurface() {
		Overlay overlay = overlay(3);
		assertEquals(R.drawable.rightfootoverlay, shownFrom(overlay.findViewById(R.id.overlayImage)));

		SurfaceView preview = overlay.findViewById(R.id.camerapreview);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// No real surface exists, so the test calls the first registered callback by hand in the
		// system's order: created, changed, destroyed. Preview must run with this holder as its
		// display after surfaceChanged, and destruction must stop and release the camera.
		SurfaceHolder.Callback registered = holder.getCallbacks().iterator().next();
		registered.surfaceCreated(holder);
		ShadowCamera camera = shadowOf(overlay.camera);
		registered.surfaceChanged(holder, PixelFormat.RGB_565, 640, 480);
		assertTrue(camera.isPreviewing());
		assertEquals(holder, camera.getPreviewDisplay());
		registered.surfaceDestroyed(holder);
		assertFalse(camera.isPreviewing());
		assertTrue(camera.isReleased());
	}

	@Test
	public void goBackReturnsToMode() {
		Overlay overlay = overlay(0);
		click(overlay, R.string.go_back);
		assertTrue(played(R.raw.click));
		assertTrue(overlay.isFinishing());
		opened(overlay, Mode.class);
	}

	@Test
	public void scanHidesTheControlsPlaysTheScannerAndOpensOutput() throws InterruptedException {
		Overlay overlay = overlay(6);
		click(overlay, R.string.scan);
		for (int id : new int[] {R.id.camerapreview, R.id.PreviewHeader, R.id.btnScan, R.id.btnGoBack, R.id.overlayImage}) {
			assertEquals(View.INVISIBLE, overlay.findViewById(id).getVisibility());
		}
		assertEquals(R.drawable.overlaybackground, shownFrom(overlay.findViewById(R.id.overlayLayout)));
		// ScanThread posts the sound to the UI thread: run the main looper until it lands.
		for (int wait = 0; wait < 100 && !played(R.raw.scanner); wait++) {
			// At most 100 rounds of 50 ms, about five seconds in all, because the thread runs on
			// real time while the looper only moves when idled.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(played(R.raw.scanner));
		// The dark screen stays for the three-second scan, then Output opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		// One millisecond short of the three seconds nothing has started; the next millisecond
		// opens Output carrying the same clickedType, 6.
		assertFalse(overlay.isFinishing());
		assertNull(shadowOf(overlay).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(overlay.isFinishing());
		assertEquals(6, opened(overlay, Output.class).getIntExtra("clickedType", -1));
	}

	@Test
	public void outputShowsTheXrayOrAnErrorAndStartsANewScan() {
		// 8 is the last entry of PARTS, the funny mid-section.
		Intent scanned = new Intent().putExtra("clickedType", 8);
		Output output = Robolectric.buildActivity(Output.class, scanned).setup().get();
		assertEquals(R.drawable.funnymidsectionxray, shownFrom(output.findViewById(R.id.outputImage)));
		click(output, R.string.new_scan);
		assertTrue(played(R.raw.click));
		assertTrue(output.isFinishing());
		opened(output, Mode.class);

		// With no clickedType extra, Output shows the error toast and leaves the image empty.
		Output unstarted = Robolectric.buildActivity(Output.class).setup().get();
		assertEquals("An error occurred - Submitted!", ShadowToast.getTextOfLatestToast());
		assertNull(((ImageView) unstarted.findViewById(R.id.outputImage)).getDrawable());
	}
}
