/*
 * Shows a "do you like this game" dialog and reacts to the answer. layout sizes the panel, builds
 * the question, yes/no buttons, rate label and button, thanks label and back button once, and
 * rebuilds the close button on every call. The constructor then wires the listeners and calls
 * hideContent. Yes hides the question and buttons and reveals the rate label and button. No swaps
 * the question text, reveals the thanks label and back button, and queues "show_suggestions_form".
 * Rate, back and close only queue commands on FrameworkMenu.commandQueue. Every listener first
 * calls FrameworkMenu.resumeMusic.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class MenuScreen extends BaseScene {
   public float sceneWidth;
   public float sceneHeight;
   public TextLabel yesButton;
   public TextLabel noButton;
   public TextLabel questionLabel;
   public TextLabel rateButton;
   public TextLabel rateLabel;
   public NullObject closeButton;
   public float unit;
   public float buttonWidth;
   public float buttonHeight;
   public float fontSize;
   public String thanksText;
   public TextLabel thanksLabel;
   public TextLabel backButton;

   public MenuScreen(Context context, float width, float height) {
      super(context, width, height, false);
      // yesButton and the others are dereferenced right after super(), so the base constructor's
      // layout must already have built them; they have no initializer, which lets those values
      // survive, and adding one would overwrite them once super() returns.
      this.thanksText = context.getString(R.string.thanks);
      // The base constructor lays out the scene before the listeners exist, so attach them now
      this.yesButton.clickListener = this.yesListener;
      this.noButton.clickListener = this.noListener;
      this.rateButton.clickListener = this.rateListener;
      ClickListener listener = this.backListener;
      this.backButton.clickListener = listener;
      this.closeButton.clickListener = listener;
      // hideContent is inherited from BaseScene; noListener calls it the same way before switching
      // to the thanks view.
      this.hideContent(0L, 0L);
   }

   public ClickListener yesListener = new ClickListener() {
      @Override
      public boolean onClick(GameObject source) {
         FrameworkMenu.resumeMusic();
         MenuScreen.this.hideButtons();
         MenuScreen screen = MenuScreen.this;
         // The rate label and rate button start hidden in layout; this listener is what reveals
         // them, over 200 ms from now.
         screen.rateLabel.show(System.currentTimeMillis(), 200L);
         screen.rateButton.show(System.currentTimeMillis(), 200L);
         return true;
      }
   };
   public ClickListener noListener = new ClickListener() {
      @Override
      public boolean onClick(GameObject source) {
         FrameworkMenu.resumeMusic();
         MenuScreen.this.hideContent(0L, 0L);
         MenuScreen.this.hideButtons();
         MenuScreen screen = MenuScreen.this;
         screen.questionLabel.setText(screen.thanksText);
         // Both get a start time 400 ms after the current time, later than the 200 ms passed to
         // the question label's hide in hideButtons, so they follow its fade-out.
         screen.thanksLabel.show(System.currentTimeMillis() + 400L, 200L);
         screen.backButton.show(System.currentTimeMillis() + 400L, 200L);
         // This screen only puts the command string on the queue; nothing in this class acts on
         // it.
         FrameworkMenu.commandQueue.add("show_suggestions_form");
         return true;
      }
   };
   public ClickListener rateListener = new ClickListener() {
      @Override
      public boolean onClick(GameObject source) {
         FrameworkMenu.resumeMusic();
         FrameworkMenu.commandQueue.add("rate_game");
         return true;
      }
   };
   public ClickListener backListener = new ClickListener() {
      @Override
      public boolean onClick(GameObject source) {
         FrameworkMenu.resumeMusic();
         FrameworkMenu.commandQueue.add("back_to_menu");
         return true;
      }
   };

   @Override
   public void layout(Context context, float width, float height) {
      System.currentTimeMillis();
      // The panel starts at 90% of the width and 60% of the height, then is clamped so
      // width/height lies between 1/0.55 (about 1.82) and 1.9; 1000x600 gives 900x360, and the
      // width is then cut to 684.
      this.sceneWidth = width * 0.9F;
      this.sceneHeight = height * 0.6F;
      if (this.sceneHeight > this.sceneWidth * 0.55F) {
         this.sceneHeight = this.sceneWidth * 0.55F;
      }

      if (this.sceneWidth > this.sceneHeight * 1.9F) {
         this.sceneWidth = this.sceneHeight * 1.9F;
      }

      // The base layout receives the clamped size, not the raw width and height.
      super.layout(context, this.sceneWidth, this.sceneHeight);
      this.layer.e(-5000.0F);
      // The layer stays invisible while children are added and is made visible again at the end of
      // this method.
      this.layer.setVisible(false);
      // Labels and buttons are created only on the first call; later calls keep their old sizes
      // and positions, and only the close button below is sized anew.
      if (this.questionLabel == null) {
         // unit drives label heights and font sizes; for a 684x360 panel it is min(54.72, 46.8) =
         // 46.8.
         this.unit = Math.min(this.sceneWidth * 0.08F, this.sceneHeight * 0.13F);
         this.questionLabel = new TextLabel();
         this.questionLabel.parent = this.layer;
         this.questionLabel.width = this.sceneWidth * 0.9F;
         this.questionLabel.height = this.unit;
         this.questionLabel.initLabel();
         this.questionLabel.setNormalState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 1.6F, 1.0F, 1.0F, 0.0F);
         this.questionLabel.setHiddenState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 1.3F, 1.0F, 1.0F, 0.0F);
         this.questionLabel.setText(context.getResources().getString(R.string.doYouLikeThisGame));
         this.questionLabel.fontSize = this.unit;
         this.questionLabel.setColor(-814592);
         this.questionLabel.setClickable(false);
         this.questionLabel.show(0L, 0L);
         this.children.add(this.questionLabel);
         // For a 684x360 panel, buttonWidth is 205.2, buttonHeight is min(136.8, 100.8) = 100.8,
         // and fontSize is about 52.4.
         this.buttonWidth = this.sceneWidth * 0.3F;
         this.buttonHeight = Math.min(this.sceneWidth * 0.2F, this.sceneHeight * 0.28F);
         this.fontSize = this.buttonHeight * 0.52F;
         this.yesButton = new TextLabel();
         this.yesButton.parent = this.layer;
         this.yesButton.width = this.buttonWidth;
         this.yesButton.height = this.buttonHeight;
         // The yes and no centers sit 0.53 buttonWidth on either side of the middle, leaving a gap
         // of 0.06 buttonWidth between the buttons.
         this.yesButton.setHiddenState(this.sceneWidth / 2.0F - this.buttonWidth * 0.53F, this.sceneHeight * 0.35F, 0.9F, 0.0F, 0.0F);
         this.yesButton.setNormalState(this.sceneWidth / 2.0F - this.buttonWidth * 0.53F, this.sceneHeight * 0.4F, 1.0F, 1.0F, 0.0F);
         this.yesButton.setPressedState(this.sceneWidth / 2.0F - this.buttonWidth * 0.53F, this.sceneHeight * 0.38F, 0.95F, 1.0F, 0.0F);
         this.yesButton.setBackground("framework_button_orange.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.yesButton.setHoverBackground("framework_button_orange_hover.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.yesButton.clickListener = this.yesListener;
         this.yesButton.setText(context.getString(R.string.yes));
         this.yesButton.fontSize = this.fontSize;
         this.yesButton.setClickable(true);
         this.yesButton.show(0L, 0L);
         this.children.add(this.yesButton);
         this.noButton = new TextLabel();
         this.noButton.parent = this.layer;
         this.noButton.width = this.buttonWidth;
         this.noButton.height = this.buttonHeight;
         this.noButton.setHiddenState(this.buttonWidth * 0.53F + this.sceneWidth / 2.0F, this.sceneHeight * 0.35F, 0.9F, 0.0F, 0.0F);
         this.noButton.setNormalState(this.buttonWidth * 0.53F + this.sceneWidth / 2.0F, this.sceneHeight * 0.4F, 1.0F, 1.0F, 0.0F);
         this.noButton.setPressedState(this.buttonWidth * 0.53F + this.sceneWidth / 2.0F, this.sceneHeight * 0.38F, 0.95F, 1.0F, 0.0F);
         this.noButton.setBackground("framework_button_orange.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.noButton.setHoverBackground("framework_button_orange_hover.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.noButton.clickListener = this.noListener;
         this.noButton.setText(context.getString(R.string.no));
         this.noButton.fontSize = this.fontSize;
         this.noButton.setClickable(true);
         this.noButton.show(0L, 0L);
         this.children.add(this.noButton);
         // The rate label and button share positions with the thanks label and back button (3.5
         // unit below sceneHeight, and 0.8 buttonHeight), so the yes and no branches reuse the
         // same space; all four start hidden.
         this.rateLabel = new TextLabel();
         this.rateLabel.parent = this.layer;
         this.rateLabel.width = this.sceneWidth * 0.9F;
         this.rateLabel.height = this.unit;
         this.rateLabel.initLabel();
         this.rateLabel.setNormalState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 3.5F, 1.0F, 1.0F, 0.0F);
         this.rateLabel.setHiddenState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 3.0F, 0.8F, 0.0F, 0.0F);
         this.rateLabel.setText(context.getResources().getString(R.string.greatPleaseRate));
         this.rateLabel.fontSize = this.unit * 0.7F;
         this.rateLabel.setColor(-16777216);
         this.rateLabel.setClickable(false);
         this.rateLabel.hide(0L, 0L);
         this.children.add(this.rateLabel);
         this.rateButton = new TextLabel();
         this.rateButton.parent = this.layer;
         this.rateButton.width = this.sceneWidth * 0.65F;
         this.rateButton.height = this.buttonHeight * 0.9F;
         this.rateButton.setHiddenState(this.sceneWidth / 2.0F, this.buttonHeight * 0.7F, 0.9F, 0.0F, 0.0F);
         this.rateButton.setNormalState(this.sceneWidth / 2.0F, this.buttonHeight * 0.8F, 1.0F, 1.0F, 0.0F);
         this.rateButton.setPressedState(this.sceneWidth / 2.0F, this.buttonHeight * 0.67F, 0.95F, 1.0F, 0.0F);
         this.rateButton.setBackground("framework_button_orange.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.rateButton.setHoverBackground("framework_button_orange_hover.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.rateButton.clickListener = this.rateListener;
         this.rateButton.setText(context.getString(R.string.rateIt));
         this.rateButton.fontSize = this.fontSize * 0.85F;
         this.rateButton.setClickable(true);
         this.rateButton.hide(0L, 0L);
         this.children.add(this.rateButton);
         this.thanksLabel = new TextLabel();
         this.thanksLabel.parent = this.layer;
         this.thanksLabel.width = this.sceneWidth * 0.92F;
         this.thanksLabel.height = this.unit;
         this.thanksLabel.initLabel();
         this.thanksLabel.setNormalState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 3.5F, 1.0F, 1.0F, 0.0F);
         this.thanksLabel.setHiddenState(this.sceneWidth / 2.0F, this.sceneHeight - this.unit * 3.0F, 1.0F, 0.0F, 0.0F);
         this.thanksLabel.setText(context.getResources().getString(R.string.dislikeThanks));
         this.thanksLabel.fontSize = this.unit * 0.6F;
         this.thanksLabel.setColor(-16777216);
         this.thanksLabel.setClickable(false);
         this.thanksLabel.hide(0L, 0L);
         this.children.add(this.thanksLabel);
         this.backButton = new TextLabel();
         this.backButton.parent = this.layer;
         this.backButton.width = 0.5F * this.sceneWidth;
         this.backButton.height = 0.9F * this.buttonHeight;
         this.backButton.setHiddenState(this.sceneWidth / 2.0F, this.buttonHeight * 0.7F, 0.9F, 0.0F, 0.0F);
         this.backButton.setNormalState(this.sceneWidth / 2.0F, this.buttonHeight * 0.8F, 1.0F, 1.0F, 0.0F);
         this.backButton.setPressedState(this.sceneWidth / 2.0F, this.buttonHeight * 0.67F, 0.95F, 1.0F, 0.0F);
         this.backButton.setBackground("framework_button_orange.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.backButton.setHoverBackground("framework_button_orange_hover.9.png", 0.45F, 0.37F, 0.45F, 0.48F);
         this.backButton.clickListener = this.backListener;
         this.backButton.setText(context.getString(R.string.back));
         this.backButton.fontSize = this.fontSize * 0.85F;
         this.backButton.setClickable(true);
         this.backButton.hide(0L, 0L);
         this.children.add(this.backButton);
      }

      // closeSize is 20% of the panel's shorter side; for 684x360 that is 72, and the 27% inset
      // places the button's center 19.44 in from the corner at (sceneWidth, sceneHeight).
      float closeSize = Math.min(this.sceneWidth, this.sceneHeight) * 0.2F;
      // The previous close button is removed from children before a new one is built, so repeated
      // layouts do not stack copies.
      if (this.closeButton != null) {
         this.children.remove(this.closeButton);
      }
      this.closeButton = new NullObject();
      this.closeButton.parent = this.layer;
      this.closeButton.width = closeSize;
      this.closeButton.height = closeSize;
      float inset = 0.27F * closeSize;
      float closeX = this.sceneWidth - inset;
      float closeY = this.sceneHeight - inset;
      this.closeButton.setHiddenState(closeX, closeY, 0.9F, 0.0F, 0.0F);
      this.closeButton.setNormalState(closeX, closeY, 1.0F, 1.0F, 0.0F);
      // The pressed state uses 0.3 closeSize instead of 0.27, so the button shifts slightly while
      // held.
      this.closeButton.setPressedState(closeX, this.sceneHeight - closeSize * 0.3F, 0.93F, 1.0F, 0.0F);
      this.closeButton.setImage("framework_close.png");
      this.closeButton.setHoverImage("framework_close_hover.png");
      GameObject button = this.closeButton;
      button.clickListener = this.backListener;
      button.name = "Close button";
      button.show(0L, 0L);
      this.children.add(this.closeButton);
      this.layer.setVisible(true);
   }

   /**
    * Yes and no vanish with zero duration, while the question label fades over 200 ms starting
    * now; yesListener and noListener both call this.
    */
   public void hideButtons() {
      this.yesButton.hide(0L, 0L);
      this.noButton.hide(0L, 0L);
      this.questionLabel.hide(System.currentTimeMillis(), 200L);
   }
}
