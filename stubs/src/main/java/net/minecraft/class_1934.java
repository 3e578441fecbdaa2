// Stand-in for Minecraft's GameMode (intermediary class_1934): SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR.
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

    private final String id;

    class_1934(String id) { this.id = id; }

    /** Sets the abilities this mode gives. */
    public void method_8382(class_1656 abilities) {
        boolean creative = this == field_9220, spectator = this == field_9219;
        abilities.field_7478 = creative || spectator;
        abilities.field_7477 = creative;
        abilities.field_7480 = creative || spectator;
        abilities.field_7479 = spectator || (creative && abilities.field_7479);
    }
}
