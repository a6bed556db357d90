// Stand-in for Iron's Spellbooks' IClientEventEntity: an entity that sends numbered events to clients.
package io.redspace.ironsspellbooks.api.network;

public interface IClientEventEntity {
    void serverTriggerEvent(byte event);
}
