/*
 * Holds one group of events with its aggregation type and a version number derived from those
 * events.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.sync.IEvent;

import java.util.List;

public class SpecialEvents {

    private int version;
    private SpecialEventsType aggregationType;
    private List<IEvent> events;

    public SpecialEvents(SpecialEventsType aggregationType, List<IEvent> events) {
        this.aggregationType = aggregationType;
        this.events = events;

        setVersion();
    }

    public int getVersion () {
        return version;
    }

    public SpecialEventsType getAggregationType () {
        return aggregationType;
    }

    public List<IEvent> getEvents () {
        return events;
    }

    /**
     * Joins each event's local id and version in list order, then hashes the string, so adding,
     * removing, reordering or re-versioning events usually changes the value. It is computed once,
     * so later list changes are not reflected.
     */
    private void setVersion () {
        StringBuilder builder = new StringBuilder();

        for(IEvent ev : events) {
            builder.append(ev.getLocalId());
            builder.append(ev.getVersion());
        }

        version = builder.toString().hashCode();
    }
}
