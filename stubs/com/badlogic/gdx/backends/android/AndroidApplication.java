// Stands in for LibGDX's Android backend activity (gdx-backend-android), running the game on the real HeadlessApplication.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * The game gets a GL20 that accepts every call (shaders compile and link), files from the app's assets, and the
 * size and touches of the View that initializeForView returns. Activity pause, resume and destroy reach the game
 * on its loop thread; no frame is rendered while the activity is paused.
 */
public class AndroidApplication extends Activity {
    private HeadlessApplication app;
    private ApplicationListener game;
    private View view;
    private volatile boolean paused, touched;
    private volatile int touchX, touchY, handles;

    public View initializeForView(final ApplicationListener listener, AndroidApplicationConfiguration config) {
        game = listener;
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                touchX = (int) e.getX();
                touchY = (int) e.getY();
                touched = e.getActionMasked() != MotionEvent.ACTION_UP && e.getActionMasked() != MotionEvent.ACTION_CANCEL;
                return true;
            }

            @Override
            protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
                app.postRunnable(() -> listener.resize(w, h));
            }
        };
        app = new HeadlessApplication(new ApplicationListener() {
            @Override
            public void create() {
                Gdx.app.setApplicationLogger(logger);
                GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, a) -> gl(m, a));
                ((MockGraphics) Gdx.graphics).setGL20(gl);
                Gdx.gl = Gdx.gl20 = gl;
                Gdx.graphics = wrap(Graphics.class, Gdx.graphics);
                Gdx.input = wrap(Input.class, Gdx.input);
                Gdx.files = wrap(Files.class, Gdx.files);
                listener.create();
                listener.resize(view.getWidth(), view.getHeight());
            }

            @Override
            public void resize(int width, int height) {
            }

            @Override
            public void render() {
                if (!paused) listener.render();
            }

            @Override
            public void pause() {
                listener.pause();
            }

            @Override
            public void resume() {
            }

            @Override
            public void dispose() {
                listener.dispose();
            }
        }, new HeadlessApplicationConfiguration());
        return view;
    }

    private final ApplicationLogger logger = new ApplicationLogger() {
        public void log(String tag, String message) { Log.i(tag, message); }
        public void log(String tag, String message, Throwable e) { Log.i(tag, message, e); }
        public void error(String tag, String message) { Log.e(tag, message); }
        public void error(String tag, String message, Throwable e) { Log.e(tag, message, e); }
        public void debug(String tag, String message) { Log.d(tag, message); }
        public void debug(String tag, String message, Throwable e) { Log.d(tag, message, e); }
    };

    private Object gl(Method m, Object[] a) {
        String n = m.getName();
        Class<?> r = m.getReturnType();
        if (a != null && a.length > 1 && a[a.length - 1] instanceof IntBuffer) {
            int pname = (Integer) a[a.length - 2];
            ((IntBuffer) a[a.length - 1]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
        }
        // glGen and glCreate calls hand out handles counting up from 1; every other int-returning
        // call gives 0.
        if (r == int.class) return n.startsWith("glGen") || n.startsWith("glCreate") ? ++handles : 0;
        if (r == boolean.class) return false;
        if (r == float.class) return 0f;
        return r == String.class ? "" : null;
    }

    @SuppressWarnings("unchecked")
    private <T> T wrap(Class<T> type, T real) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            switch (m.getName() + (a == null ? 0 : a.length)) {
                case "getWidth0": case "getBackBufferWidth0": return view.getWidth();
                case "getHeight0": case "getBackBufferHeight0": return view.getHeight();
                case "isTouched0": case "isTouched1": return touched;
                // Every pointer index gets the one tracked touch, whereas the real backend keeps a
                // position per pointer.
                case "getX0": case "getX1": return touchX;
                case "getY0": case "getY1": return touchY;
                case "internal1": return new AssetHandle((String) a[0]);
                case "getFileHandle2": if (a[1] == Files.FileType.Internal) return new AssetHandle((String) a[0]);
            }
            try {
                return m.invoke(real, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    /** A file of the app's assets, read through its AssetManager. */
    private class AssetHandle extends FileHandle {
        AssetHandle(String path) {
            super(path, Files.FileType.Internal);
        }

        @Override
        public InputStream read() {
            try {
                return getAssets().open(path(), AssetManager.ACCESS_STREAMING);
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + path(), e);
            }
        }

        @Override
        public boolean exists() {
            // An asset directory cannot be opened, so it reports false here; the real Android
            // handle also checks the path as a directory.
            try {
                read().close();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public FileHandle child(String name) {
            return new AssetHandle(path().isEmpty() ? name : path() + "/" + name);
        }

        @Override
        public FileHandle parent() {
            int slash = path().lastIndexOf('/');
            return new AssetHandle(slash < 0 ? "" : path().substring(0, slash));
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (app != null) app.postRunnable(game::pause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Runs on the first resume after onCreate too, whereas the real backend skips resume()
        // that first time.
        if (app != null) app.postRunnable(game::resume);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (app != null) app.exit();
    }
}
