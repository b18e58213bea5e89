/*
 * Wraps the clicked topic's data in one public field for whoever receives the event.
 */
package com.global.live.event;

import com.global.live.json.post.SimpleTopicJson;

public class ClickTopicEvent {
    public SimpleTopicJson simpleTopicJson;

    public ClickTopicEvent(SimpleTopicJson simpleTopicJson) {
        this.simpleTopicJson = simpleTopicJson;
    }
}
