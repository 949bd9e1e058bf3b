/*
 * Fixed string literals naming the source branch, build time, revision number and revision id. As
 * compile-time constants, javac inlines them into any class that reads them.
 */
package mitos.resources;

/**
 * Basic information about the current revision of sources.
 */
public class Revision {

  public static final String branchNickName = "mitos-feature";
  public static final String branchBuildDate = "2008-07-24 19:54:56 +0300";
  public static final String branchDate = "2008-07-24 12:57:06 +0300";
  public static final String branchRevNo = "2570";
  public static final String branchRevisionId = "builder@buildhost-20080724095706-lkp6rm5b8w768svp";

}
