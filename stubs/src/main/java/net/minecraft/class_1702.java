// Stand-in for Minecraft's HungerManager (intermediary class_1702); not the real game.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;

    public int method_7586() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void add(int nutrition) {
        foodLevel = Math.min(20, foodLevel + nutrition);
    }
}
