package com.renrelix.pazaak.card.game.online;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A Robolectric shadow (registered for every test in robolectric.properties): Android's resource-name
 * parser skips a leading '@' ("@drawable/x", as the screens look images up by name); Robolectric's
 * copy of it answers 0.
 */
@Implements(Resources.class)
public class AtNameResources extends ShadowResources {
    @RealObject Resources real;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // Only a leading '@' is stripped; the type and package pass through unchanged to the real
        // lookup.
        return reflector(Lookup.class, real).getIdentifier(name.replaceFirst("^@", ""), defType, defPackage);
    }

    @ForType(Resources.class)
    interface Lookup {
        @Direct int getIdentifier(String name, String defType, String defPackage);
    }
}
