/*
 * Holds a named GoodActor that carries a draggable flag and a growing list of Animal objects, and
 * can turn its name into a position in a fixed name table. The constructor sets the name and turns
 * dragging on, addAnimal then appends animals one at a time, and getForceIndex compares the stored
 * name against the table on each call.
 */
package com.welremex.puzzleanimalscars;

import java.util.ArrayList;

public class Force extends GoodActor{
    /**
     * Animals are kept in the order addAnimal received them; nothing here filters out repeats or
     * nulls, since ArrayList accepts both.
     */
    private ArrayList<Animal> animals = new ArrayList<>();
    /**
     * Assigned only by the constructor, so the index from getForceIndex stays the same for the
     * life of the object.
     */
    private String forceName;
    /**
     * Public and set to true for every new Force, so other code can turn dragging off by writing
     * the field directly.
     */
    public boolean dragable;

    /**
     * The name is stored without any check; a null name is accepted here but makes getForceIndex
     * throw a NullPointerException when equals is called on it.
     */
    public Force(String forceName) 
    {
        this.forceName = forceName;
        dragable = true;
    }

    public String getForceName()
    {
        return forceName;
    } 

    /**
     * Returns the zero-based position of the name in the table below, or -1 if it is absent; for
     * example "Sgirafe" gives 0, "Selephant" gives 1 and "Sgirafe2" gives 11.
     */
    public int getForceIndex()
    {
        // The table is rebuilt on every call, and a name's index is simply its position, so
        // inserting or removing an entry shifts the index of every name after it.
        String[] forceNames = {"Sgirafe", "Selephant", "Szebra", "Slion","Sbear", "Sdear", "Seargle", "Sorangutang", "Ssnake", "Sturtle", "Szebra2",//11
                "Sgirafe2", "Selephant2","Santil","Stiger",  "Sbear2", "Sorang1", "Srecoon", "Scroco", "Sowl","Sbeaver", //21
                "Sdog", "Shouse", "Ssheep","Sbgoose", "Sgoat",  "Spig", "Schicken", "Sgoose", "Srooster", "Share", //31
                "Sduck", "Scat", "Scow","Sbull","Scat2", "Sdog2", "Sdog3", "Sdog4","Sdog5", "Slay", //41
                "Smops", "Ssmall","Sdog6","Sdog7","Sant", "Sbee", "Sbee2", "Sbeehouny","Sbutterfly", "Scaterpillar", //51
                "Sfly", "Sfrog","Sbeetle","Skuznechic", "Sladybag", "Srinor", "Ssnail", "Sspider","Ssente", "Ssentepeed", //61
                "Sfour", "Sone","Stwo","Ssix","Sthree","Sfive","Sseven", "Sblack", "Sblue", "SdarkHare", //71
                "Sflower", "Sblond","Sgreen","Sred","Sryz","Ssiren","SyellowHare", "SyellowSwing", "Sclown", "Scrab", //81
                "Sdolphin", "Shegehock","Shorse","Skalmar","Skasatka","Skit","Smeduza", "Soctopus", "Spolosatka", "Sshark", //91
                "Sship", "Sturtle2", "Sudilshik","Swhail","Szuba","Seaight","Sseven2", "Ssix2", "Sfive2", "Sfour2", //101
                "Sthree2", "Stwo2","Sone3","Sbear3","Sdear3","Stiger22","Spantera", "Sleo", "Sbeaver3", "Smouse", //111
                "Spigion","Sowl3","Ssnake3", "S1g", "S2g", "S3g", "S4g", "S5g","S6g","S7g",  //121        
                "S8g", "S9g", "S10g", "S11g","S12g", "S13g", "S14g", "S15g", "S16g", "S17g",  //131
                "S18g", "S19g", "S20g","S21g","Stiger33","Stapir","Smonkey2","Ssurik","Sorang2","Spanda", //141
                "Sbeaver3","Slemur","Slynx","Smonkey","Sowl4","Solen","SlayBear","Sbear4","Sbear5", "Smother", //151
                "Sbaby","Smorz","Spingwin","SpingwinBall","SpingwinGrusn","Stulen","Stulen2","SwhiteTulen","Scamel","Skang",  //161
                "Sfox","Sstraus", "Svombat","Sutkonos", "Stasman", "Ssparrow", "Skoala", "Smoloh","Skakadu","Skivi", //171
                "Snos","Smumont","Slama","SsublTiger","Stapir2","Smandril", "Smura","Sdytel","Sgrif","Sudot",  //181
                "Sudo","Smungust","Scamel2","Scamel3", "Sstraus2", "Ssuricat2", "Smandril2", "Shipo", "Sgiena","Szebra3", //191
                "Srino","Sbarada","Svaran", "Siguana","Sflamingo","Skalibri","Snosorog", "Spavlin","Spelican", "Snul0", //201
                "Sone1", "Stwo2","Sthree3","Sfour4","Sfive5","Ssix6","Sseven7","Seight8","Snine9", "Selephant5", //211
                "Sgirafe5","Sshark5","Slion5","Skangoroo5","Sdogg", "Slemur5","Schicken5","Sbird5","Stiger5","Smonkey5", //221
                "apple","baclazan","broccoli","cabachok","cabage", "carrot", "cucuruza", "grib","griby", "kartoshka", //231
                "lim","lime","morkov","onion","paper", "perez", "potato", "redka","redkaa", "salad", //241
                "tomato","zvetcapu","galic","abloko","ananas", "apelsin", "arbuz", "banan", "chernika", "chernsmo", //251
                "chery","ez","ez2","ezevika","granat", "grape", "greipfrut", "grusha", "SSkivi", "klubnika",  //261
                "kryzovnik","kryzovnik2","rlykva","shipovnik","sliva", "tykva", "zemlynika", "raspberry", "mango", "peach",  //271
                "S1p","S2p","S3p","S30p","S4p","S5p","S6p","S7p","S8p","S9p",  //281
                "S10p","S11p","S12p","S13p","S14p","S15p","S16p","S17p","S18p","S19p",  //291
                "S20p","S22p","S23p","S24p","S26p","S27p","S28p","S29p","S31p","S32p",  //301
                "S33p","S34p","S35p","S36p","S1a","S2a","S3a","S4a","S5a","S6a",  //311
                "S7a","S8a","S11a","S12a","S13a","S14a","S18a","S16a","S17a","S19a",  //321
                "turbotbrill","salmonrainbowtrout","channelcatfish","dorado","mackerel", "herring", "pike", "silvercarp", "pangasius", "seabass", //331
                "rockfish","pinksalmon","pikeperch","tuna","rainbowtrout", "lobster", "crab2", "marlin","agg", "fish", //341
                "agg2","karbonat","kost","kolbasa2","fish2", "fish3", "kolbasa3", "kotleta", "kost3", "krevetka", //351
                "krylo", "kolbasa4", "sosiski", "kurica", "lobster", "kurnoga", "meat", "noga", "rebra", "noga2", //361
                "salo", "sosiski2", "aloe", "arugula", "basil", "calendula", "celery", "chamomile", "clover", "coltsfoot", //371
                "cornflower", "dandelion", "dill", "echinacea", "ginger", "ginseng", "laurel", "leek", "lettuce", "mint", //381
                "mustard", "nettle","parsley","rosemary","spinach","thyme"
                };
        // The scan runs from the start and stops at the first match, so names listed more than
        // once, such as "Stwo2", "lobster" and "Sbeaver3", always return their earlier position.
        for (int i = 0; i < forceNames.length; i++)
        {
            // String.equals is exact, so a name that differs only in letter case or spacing
            // matches nothing.
            if (getForceName().equals(forceNames[i])) return i;
        }
        // Returned only after every entry has failed to match.
        return -1;
    }

    public void addAnimal(Animal animal)
    {
        // Appends to the end with no duplicate check, so adding the same animal twice stores it
        // twice.
        animals.add(animal);
    }
    
}
