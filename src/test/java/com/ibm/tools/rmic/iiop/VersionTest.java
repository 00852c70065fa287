/*
 * Checks the tools' Version class: main prints asString plus a line separator, and the runtime
 * probe reports loadable, matching build level and compatibility when com.ibm.rmi classes are
 * visible, but false, null and false when a loader hides them.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

/**
 * Tests the version line and the detection of the RMI/IIOP runtime.
 */

public class VersionTest
{
  @Test
  public void mainPrintsFullVersion()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      Version.main(new String[0]);
    }
    finally {
      // Restored in finally so a failing main cannot leave System.out redirected for later tests.
      System.setOut(old);
    }
    assertEquals(Version.asString() + System.lineSeparator(), out.toString());
  }

  @Test
  public void runtimeIsDetected()
  {
    assertTrue(Version.runtimeIsLoadable());
    assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
    assertTrue(Version.runtimeAndToolsAreCompatible());
  }

  @Test
  public void missingRuntimeIsNotCompatible() throws Exception
  {
    URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
    // A null parent skips the application loader, so Version is defined afresh from its own code
    // location.
    ClassLoader noRuntime = new URLClassLoader(new URL[] { classes }, null)
    {
      protected Class<?> findClass(String name) throws ClassNotFoundException
      {
        // Refusing every com.ibm.rmi class makes the runtime probe fail.
        if (name.startsWith("com.ibm.rmi."))
          throw new ClassNotFoundException(name);
        return super.findClass(name);
      }
    };
    Class<?> version = noRuntime.loadClass(Version.class.getName());
    // Reflection is needed because this Version class differs from the one the test compiled
    // against.
    assertEquals(false, version.getMethod("runtimeIsLoadable").invoke(null));
    assertNull(version.getMethod("getRuntimeBuildLevel").invoke(null));
    assertEquals(false, version.getMethod("runtimeAndToolsAreCompatible").invoke(null));
  }
}
