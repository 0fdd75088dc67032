// Stand-in for FML's mod loading (not the real one): constructs one @Mod class on a fresh mod bus.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModLoader {
    private ModLoader() {
    }

    /**
     * Only runs the constructor; FML later posts setup and registry events on each mod bus, which
     * nothing here does.
     */
    public static IEventBus loadMod(Class<?> modClass) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        }
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModList.get().markLoaded(mod.value());
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            Throwable cause = exception instanceof InvocationTargetException ? exception.getCause() : exception;
            throw new IllegalStateException("Constructing mod " + mod.value() + " failed: " + cause, cause);
        }
        return modBus;
    }
}
