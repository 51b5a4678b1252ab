package com.fenvonix.thewonderland.modal;

/**
 * The signed-in user as SessionManager keeps it. Society is null when the user has none.
 */
public class User {
    private final String name;
    private final String email;
    private final String society;

    public User(String name, String email, String society) {
        this.name = name;
        this.email = email;
        this.society = society;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSociety() {
        return society;
    }
}
