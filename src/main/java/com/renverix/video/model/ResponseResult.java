/*
 * Answer of the channel-binding check; its content is not read.
 */
package com.renverix.video.model;

public class ResponseResult {
}
