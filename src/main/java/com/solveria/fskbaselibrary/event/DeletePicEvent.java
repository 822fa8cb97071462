package com.solveria.fskbaselibrary.event;

/**
 * Posted when the user deletes the picture shown in the photo viewer; carries its path.
 */
public class DeletePicEvent {
    public String path;

    public DeletePicEvent(String path) {
        this.path = path;
    }
}
