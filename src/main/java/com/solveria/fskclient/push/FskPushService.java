/*
 * Subclasses the push SDK's PushService with no changes of its own.
 */
package com.solveria.fskclient.push;

import com.igexin.sdk.PushService;

public class FskPushService extends PushService {
}
