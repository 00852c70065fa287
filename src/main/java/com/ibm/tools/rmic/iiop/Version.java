package com.ibm.tools.rmic.iiop;

/**
 * This class contains the version number of this release of the compiler.
 */

public class Version
{
  public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
  /**
   * FULL concatenates BUILD, and static fields initialise in textual order, so BUILD must stay
   * above FULL.
   */
  public static final String BUILD        = getBuildId();
  public static final String FULL         = PROJECT_NAME + " build " + BUILD;

  private static short inlineVersionMajor = 6144; // must equal the runtime's major version for the tools to be compatible
  private static String runtimeBuildLevel;
  private static short runtimeVersionMajor = 0x0;

  /*
   * Detects the RMI/IIOP runtime and reads its build level and major version
   */
  static
  {
        try
        {
        // Check whether the RMI/IIOP runtime is available
        Class.forName("com.ibm.rmi.util.Version");

        // Reference the runtime's version
        try
        {   // A runtime without getBuildLevel() advertises an "unknown" build
      runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
    }
    catch (NoSuchMethodError nsme) {
      runtimeBuildLevel = "unknown";
    }
  
        try
        {
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
                }
                catch (NoSuchMethodError e)
                {   // runtime lacks getVersionMajor(), so the default major version is kept
                }
        }
        catch (ClassNotFoundException e)
        {   // runtime not there
                // runtimeIsLoadable() reads this null as an absent runtime.
                runtimeBuildLevel = null;
        }
    }

  private static String getBuildId() {
    return "orb80-20170207.00";
  }

  public static String asString ()
  {
    return FULL;
  }

  public static String getBuildLevel()
  {
    return BUILD;
  }

  public static String getRuntimeBuildLevel()
  {
    return runtimeBuildLevel;
  }

  public static boolean runtimeIsLoadable()
  {
    return runtimeBuildLevel != null;
  }

  public static boolean runtimeAndToolsAreCompatible() {
    // Returns false whenever the runtime is absent or lacks getVersionMajor(), since
    // runtimeVersionMajor then stays 0 against 6144.
    return (runtimeVersionMajor == inlineVersionMajor);
  }

  public static short getVersionMajor() {
    return inlineVersionMajor;
  }

  public static short getRuntimeVersionMajor() {
    return runtimeVersionMajor;
  }

  public static void main(String[] args)
  {
    System.out.println(FULL);
  }
}
