// Stand-in for the loader's mixin launch: a Java agent applying the mixin configs named in META-INF/neoforge.mods.toml (or given as agent args) with Mixin and MixinExtras; side CLIENT when -Dstandin.dist=client, else SERVER.
package standin.agent;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.*;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.struct.InjectionInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("client".equalsIgnoreCase(System.getProperty("standin.dist")) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        InjectionInfo.register(InjectLiteInfo.class);
        List<String> configs = new ArrayList<>(args == null ? List.of() : List.of(args.split(",")));
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            if (args != null) break;
            boolean mixins = false;
            // Unlike the loader, which parses the TOML in full, this reads it line by line: only a
            // line beginning with config inside a [[mixins]] table is taken, and its quoted value
            // becomes the config name. Other keys in that table, inline-table forms and values
            // split over several lines are not read.
            for (String line : new String(url.openStream().readAllBytes()).split("\\R")) {
                if (line.startsWith("[")) mixins = line.strip().equals("[[mixins]]");
                else if (mixins && line.strip().startsWith("config")) configs.add(line.replaceAll(".*=\\s*\"(.*)\".*", "$1"));
            }
        }
        configs.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandinMixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        java.util.regex.Pattern skip = java.util.regex.Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/llamalad7|standin/agent|org/junit|org/apache)/.*");
        inst.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || redefined != null || skip.matcher(name).matches()) return null;
                try {
                    byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    if (out != bytes) addGenerated(inst, transformer, out);
                    return out;
                } catch (Throwable t) {
                    System.err.println("[standin-agent] mixin transformation of " + name + " failed:");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static void addGenerated(Instrumentation inst, IMixinTransformer transformer, byte[] bytes) throws IOException {
        Map<String, byte[]> generated = new LinkedHashMap<>();
        Deque<byte[]> todo = new ArrayDeque<>(List.of(bytes));
        while (!todo.isEmpty()) {
            ClassReader r = new ClassReader(todo.pop());
            char[] buf = new char[r.getMaxStringLength()];
            for (int i = 1; i < r.getItemCount(); i++) {
                int at = r.getItem(i);
                if (at <= 0 || r.readByte(at - 1) != 7) continue;
                String n = r.readUTF8(at, buf);
                if (n.startsWith("[") || generated.containsKey(n) || ClassLoader.getSystemResource(n + ".class") != null) continue;
                byte[] made = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), n.replace('/', '.'));
                if (made != null) { generated.put(n, made); todo.add(made); }
            }
        }
        if (generated.isEmpty()) return;
        File jar = File.createTempFile("standin-generated", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (var e : generated.entrySet()) {
                out.putNextEntry(new JarEntry(e.getKey() + ".class"));
                out.write(e.getValue());
            }
        }
        inst.appendToSystemClassLoaderSearch(new JarFile(jar));
    }
}
