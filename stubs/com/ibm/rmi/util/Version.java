package com.ibm.rmi.util;

/**
 * Stand-in for the version class of the RMI/IIOP runtime, which is not shipped here.
 */

public class Version
{
  public static String getBuildLevel()
  {
    return "stub-runtime";
  }

  public static short getVersionMajor()
  {
    return 6144;
  }
}
