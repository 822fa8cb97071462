// Stand-in for Getui push: the result of a push command (e.g. alias binding); callers read nothing from it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
