import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.splash.SplashActivity;
import com.cylelin.top4drivers.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import backend.BackendServer;

/**
 * The start command: starts the backend stand-in, launches the app's launcher activity under
 * Robolectric as a phone would (the user taps OK and Allow on the location prompts), follows the
 * screens it opens until the first one settles, then prints that screen's texts and saves a PNG of it.
 * <p>
 * {@code mvn -q test -Dtest=AppLauncher} (add {@code -Dlauncher.mobile=9876543210} to start as a
 * signed-in user, {@code -Dlauncher.storeVersion=9.3.0} to have the store offer a newer version).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * The screen currently in front. settle replaces it as the app moves between screens.
     */
    private ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception {
        // Port 0 takes a free port, which is read back through port().
        BackendServer server = BackendServer.start(0);
        server.pointSettingsHere();
        server.setStoreVersion(System.getProperty("launcher.storeVersion", "9.2.4"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            String mobile = System.getProperty("launcher.mobile", "");
            if (!mobile.isEmpty()) {
                AppController.getInstance().getPrefs().setUserMobileNo(mobile);
                // A signed-in phone has the trip and vehicle types cached from its earlier starts.
                Robolectric.buildService(GetVehicleTypeService.class).create().startCommand(0, 1);
                // Waits up to 200 rounds of about 120 ms each, roughly 24 s, for the trip types to
                // be stored. The launch goes on even if they never arrive.
                for (int i = 0; i < 200 && StringUtils.isNullOrBlank(AppController.getInstance().getPrefs().getTripTypeJson()); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
            }
            // The phone's GPS fix: a point in Chennai unless -Dlauncher.location=lat,lon says otherwise.
            String[] at = System.getProperty("launcher.location", "13.0418,80.2341").split(",");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The property must read "lat,lon". Without a comma, at[1] does not exist and the run
            // fails here.
            fix.setLatitude(Double.parseDouble(at[0]));
            fix.setLongitude(Double.parseDouble(at[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

            controller = Robolectric.buildActivity(SplashActivity.class).setup();
            // Runs what the splash screen posted during setup, so its explanation dialog exists
            // before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // The app's explanation of the location permission: the user taps OK...
            Dialog explanation = ShadowDialog.getLatestDialog();
            // Tapped only when a dialog is showing. With none, this step is skipped.
            if (explanation != null && explanation.isShowing())
                explanation.findViewById(R.id.btn_ok).performClick();
            // ...and Allow on the system prompt.
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            // Robolectric shows no system prompt, so the grant and the result callback are made
            // here, the same way an Allow tap would deliver them.
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }

            settle(app);

            Activity shown = controller.get();
            System.out.println("Showing: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  ");
            }
            // The PNG shows the dialog when one is open, otherwise the activity.
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : shown.getWindow()).getDecorView();
            File png = new File(System.getProperty("buildDir", "target"), "app-start.png");
            png.getParentFile().mkdirs();
            // A decor view that was never laid out has width or height 0, and createBitmap throws
            // on that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            // The server is stopped even when the launch fails.
            server.stop();
        }
    }

    /**
     * Runs the main looper (background replies arrive on it), starts the services and the screens
     * that the app asks for, goes back to the screen underneath when one finishes, and stops once
     * nothing new has happened for two seconds.
     */
    private void settle(Application app) throws Exception {
        Deque<ActivityController<? extends Activity>> backStack = new ArrayDeque<>();
        // Stops after two quiet seconds, or after 60 s in all even if screens keep changing.
        long quietSince = System.currentTimeMillis(), deadline = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < 2_000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent service = shadowOf(app).getNextStartedService();
            // Only intents naming a component can be built. Others are taken off the queue and
            // ignored.
            if (service != null && service.getComponent() != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // The service is created and given one start command. It is not destroyed here.
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The leaving screen is paused and stopped. One that called finish is destroyed;
                // others go on the stack to return to.
                controller.pause().stop();
                if (controller.get().isFinishing())
                    controller.destroy();
                else
                    backStack.push(controller);
                controller = Robolectric.buildActivity(cls, next).setup();
                quietSince = System.currentTimeMillis();
            } else if (controller.get().isFinishing() && !backStack.isEmpty()) {
                controller.pause().stop().destroy();
                controller = backStack.pop().restart().resume();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown())
            return;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // An empty field shows its hint. The brackets set inputs apart from labels.
            System.out.println(indent + "[" + (edit.getText().length() > 0 ? edit.getText() : edit.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                printTexts(group.getChildAt(i), indent);
        }
    }
}
