// Stand-in for Forge 1.16.5 (not Forge itself): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
