/*
 * Declares click and long-click callbacks for items picked by position, in send and receive
 * variants for text, image and voice, plus two receive-side topic callbacks. Click variants also
 * pass the item's content: text, a photo or voice uri with an int length, or a topic id.
 */
package com.quarevio.lbjhinvestment.fragment.message.iml;

public interface ChatMessageInterface {
    public void sendTextClick(int position, String text);
    public void sendTextLongClick(int position);
    public void sendImageClick(int position, String photoUri);
    public void sendImageLongClick(int position);
    public void sendVoiceClick(int position, String voiceUri, int length);
    public void sendVoiceLongClick(int position);
    public void receiveTextClick(int position, String text);
    public void receiveTextLongClick(int position);
    public void receiveImageClick(int position, String photoUri);
    public void receiveImageLongClick(int position);
    public void receiveVoiceClick(int position, String voiceUri, int length);
    public void receiveVoiceLongClick(int position);
    public void receiveIopicLongClick(int position);
    public void receiveTopicClick(int position,String TopicId);

}
