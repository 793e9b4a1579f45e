/*
 * Wraps one event as an EventBusEnum tag, a free-text info string and a payload of caller-chosen
 * type T. All three start null and are set independently.
 */
package com.zennono.mo;

/**
 * EventBus事件信息类
 */

public class EventBusMessage<T> {
    /**
     * Nothing ties a given tag to a payload type, so readers check the tag before using message.
     */
    private EventBusEnum eventBusType;

    private String info;

    private T message;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public EventBusEnum getEventBusType() {
        return eventBusType;
    }

    public void setEventBusType(EventBusEnum eventBusType) {
        this.eventBusType = eventBusType;
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }
}
