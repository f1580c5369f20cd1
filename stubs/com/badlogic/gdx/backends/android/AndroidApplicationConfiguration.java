// Stands in for LibGDX's Android backend configuration (gdx-backend-android); AndroidApplication reads nothing from it.
package com.badlogic.gdx.backends.android;

/**
 * Empty, without the real class's settings fields such as useAccelerometer.
 */
public class AndroidApplicationConfiguration {
}
